package com.android.core.navigation

import android.content.Intent
import android.os.Bundle

import com.android.core.navigation.model.NavigationComposableModel
import com.android.core.navigation.model.encode

/*
 * Extensiones para adjuntar el destino de navegación codificado a un Intent, un Bundle o un Map
 */
fun Intent.putNavigationComposableExtra(destination: CommonDestination) =
    putExtra(
        "navigationComposableModel",
        NavigationComposableModel(destination).encode()
    )
/**
 * All three variants use the key "navigationComposableModel", so a reader can find the encoded
 * destination the same way whatever carried it.
 */
fun Bundle.putNavigationComposableExtra(destination: CommonDestination) =
    putString("navigationComposableModel", NavigationComposableModel(destination).encode())
fun MutableMap<String, Any?>.putNavigationComposableExtra(destination: CommonDestination) =
    put("navigationComposableModel", NavigationComposableModel(destination).encode())
