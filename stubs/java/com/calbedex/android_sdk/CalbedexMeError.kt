// Stand-in for the stories SDK's com.calbedex.android_sdk.CalbedexMeError (not in the tree, not served).
package com.calbedex.android_sdk

class CalbedexMeError(val message: String?)
