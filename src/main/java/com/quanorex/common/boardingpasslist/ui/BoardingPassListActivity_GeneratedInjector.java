/*
 * Declares the single injection method through which a BoardingPassListActivity receives its
 * dependencies.
 */
package com.quanorex.common.boardingpasslist.ui;

public interface BoardingPassListActivity_GeneratedInjector {
    void injectBoardingPassListActivity(BoardingPassListActivity boardingPassListActivity);
}
