// Stand-in for the onboarding SDK's com.zenmeto.sdk.BaseActivity2 (not in the tree, not served): the base
// of its newer screens. Only what the toolbar view needs so far: an activity.
package com.zenmeto.sdk;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity2 extends AppCompatActivity {
}
