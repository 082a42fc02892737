/*
 * Declares the single injection method through which a BoardingPassActivity receives its
 * dependencies.
 */
package com.quanorex.common.boardingpass.ui;

public interface BoardingPassActivity_GeneratedInjector {
    void injectBoardingPassActivity(BoardingPassActivity boardingPassActivity);
}
