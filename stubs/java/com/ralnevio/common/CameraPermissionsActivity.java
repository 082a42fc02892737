// Stand-in for CameraPermissionsActivity of the vendor SDK (absent from the tree): base activity of the
// reader's screens; members written from the tree's callers.
package com.ralnevio.common;

import androidx.appcompat.app.AppCompatActivity;

public class CameraPermissionsActivity extends AppCompatActivity {
}
