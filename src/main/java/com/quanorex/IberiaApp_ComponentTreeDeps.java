/*
 * Empty final class with no fields, methods or behaviour of its own.
 */
package com.quanorex;

public final class IberiaApp_ComponentTreeDeps {
}
