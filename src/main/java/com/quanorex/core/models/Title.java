/*
 * Fixed set of three personal titles, declared in the order MR, MS, MRS.
 */
package com.quanorex.core.models;

public enum Title {
    MR, MS, MRS;
}
