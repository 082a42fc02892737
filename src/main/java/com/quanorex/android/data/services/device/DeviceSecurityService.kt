/*
 * Checks for root by three signals that isRooted joins with ||: the build tags, a list of su file
 * paths, and a list of package names looked up through the PackageManager. The checks run in that
 * order and stop at the first true one, so package lookups run only when no su file is found.
 */
package com.quanorex.android.data.services.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

/**
 * Tells whether the device the app runs on is rooted: a su binary in one of the usual paths,
 * a build signed with test keys, or a root manager app installed.
 */
class DeviceSecurityService @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun isRooted(): Boolean =
        hasTestKeys() || hasSuBinary() || hasRootManagerPackage()

    /**
     * Build.TAGS may be null; comparing with == true treats null as false.
     */
    private fun hasTestKeys(): Boolean =
        Build.TAGS?.contains("test-keys") == true

    /**
     * Any one existing path is enough; File.exists gives false, not an exception, for a path it
     * cannot check.
     */
    private fun hasSuBinary(): Boolean =
        SU_PATHS.any { File(it).exists() }

    private fun hasRootManagerPackage(): Boolean =
        ROOT_PACKAGES.any { isInstalled(it) }

    private fun isInstalled(packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    private companion object {
        val SU_PATHS = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )

        val ROOT_PACKAGES = listOf(
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.topjohnwu.magisk",
            "me.weishu.kernelsu"
        )
    }
}
