/*
 * Wraps a call to DeleteUserScreenKt.deleteUserScreenLambda as a no-argument Function0. The
 * constructor stores a callback, two object references and two Compose state holders, and invoke
 * passes all five, in the same order, on every call. Because the same holder objects are passed
 * each time, each invocation sees whatever values they hold at that moment.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class DeleteUserScreenKtExternalSyntheticLambda24 implements Function0 {
    public final Function1 callback;
    public final Ref.ObjectRef firstRef;
    public final Ref.ObjectRef secondRef;
    public final MutableIntState intState;
    public final MutableState state;

    public DeleteUserScreenKtExternalSyntheticLambda24(Function1 function1, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, MutableIntState mutableIntState, MutableState mutableState) {
        this.callback = function1;
        this.firstRef = objectRef;
        this.secondRef = objectRef2;
        this.intState = mutableIntState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        return DeleteUserScreenKt.deleteUserScreenLambda(this.callback, this.firstRef, this.secondRef, this.intState, this.state);
    }
}
