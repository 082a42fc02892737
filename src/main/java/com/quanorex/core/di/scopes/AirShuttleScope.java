/*
 * Runtime-retained javax.inject scope annotation for bindings shared within one scoped component.
 */
package com.quanorex.core.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AirShuttleScope {
}
