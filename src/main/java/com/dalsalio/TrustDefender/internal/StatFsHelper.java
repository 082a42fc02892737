/*
 * Reads filesystem block figures by reflection on the class findClass resolves from
 * KnownClass.STAT_FS. That class and its getter Methods are looked up once when StatFsHelper
 * loads, and each instance wraps one object built from a path. Each getter first tries the
 * long-returning method, then the int one, and returns 0 when neither gives a value.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

class StatFsHelper extends ReflectionHelper {
    private static final String TAG = LogTags.tagFor(StatFsHelper.class);

    private static final Class<?> statFsClass;

    static {
        statFsClass = StatFsHelper.findClass(KnownClass.STAT_FS);
    }

    private static final Method getBlockSizeMethod = StatFsHelper.findMethod(
            StatFsHelper.statFsClass, "getBlockSize");
    private static final Method getBlockSizeLongMethod = StatFsHelper.findMethod(
            StatFsHelper.statFsClass, "getBlockSizeLong");
    final static Method getAvailableBlocksMethod = StatFsHelper.findMethod(
            StatFsHelper.statFsClass, "getAvailableBlocks");
    final static Method getAvailableBlocksLongMethod = StatFsHelper.findMethod(
            StatFsHelper.statFsClass, "getAvailableBlocksLong");
    private static final Method getBlockCountMethod = StatFsHelper.findMethod(
            StatFsHelper.statFsClass, "getBlockCount");
    private static final Method getBlockCountLongMethod = StatFsHelper.findMethod(
            StatFsHelper.statFsClass, "getBlockCountLong");

    @Nullable
    final Object statFs;

    /**
     * statFs stays null when findClass returned null; otherwise newInstance calls the class's
     * one-String constructor with path.
     */
    public StatFsHelper(String path) {
        if( null == StatFsHelper.statFsClass ) {
            statFs = null;
        } else {
            statFs = ReflectionHelper.newInstance(
                    StatFsHelper.statFsClass,
                    new Class<?>[]{String.class},
                    new Object[]{path} );
        }
    }

    public final long getBlockCount () {
        // A null Long result falls through to the int variant; an Integer result is widened to
        // long, so 4096 returns 4096L.
        if( StatFsHelper.getBlockCountLongMethod != null ) {
            Long blockNumber = (Long)invokeMethod( statFs, StatFsHelper.getBlockCountLongMethod);
            if( null != blockNumber ) {
                return blockNumber;
            }
        }

        if( StatFsHelper.getBlockCountMethod != null ) {
            Integer blockNumber = (Integer)invokeMethod( statFs, StatFsHelper.getBlockCountMethod);
            if( null != blockNumber ) {
                return blockNumber;
            }
        }

        // 0 means neither method produced a value.
        return 0;
    }

    /**
     * Same long-then-int fallback as getBlockCount, applied to block size.
     */
    public final long getBlockSize () {
        if( StatFsHelper.getBlockSizeLongMethod != null ) {
            Long blockSize = (Long)invokeMethod( statFs, StatFsHelper.getBlockSizeLongMethod);
            if( null != blockSize ) {
                return blockSize;
            }
        }

        if( StatFsHelper.getBlockSizeMethod != null ) {
            Integer blockSize = (Integer)invokeMethod( statFs, StatFsHelper.getBlockSizeMethod);
            if( null != blockSize ) {
                return blockSize;
            }
        }

        return 0;
    }
}
