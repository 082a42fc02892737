/*
 * Runtime-retained javax.inject scope annotation giving annotated bindings one instance per
 * component.
 */
package com.quanorex.core.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TripsScope {
}
