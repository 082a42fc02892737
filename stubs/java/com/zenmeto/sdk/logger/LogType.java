// Stand-in for the onboarding SDK's com.zenmeto.sdk.logger.LogType (not in the tree, not served): the log
// levels the tree's EnvConfig lists as the ones to upload.
package com.zenmeto.sdk.logger;

public enum LogType {
    ERROR,
    WARNING
}
