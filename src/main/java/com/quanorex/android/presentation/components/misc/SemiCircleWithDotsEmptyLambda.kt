package com.quanorex.android.presentation.components.misc

// No-op callback passed to SemiCircleWithDots in the singleton lambda
internal val SemiCircleWithDotsEmptyLambda: () -> Unit = {}
