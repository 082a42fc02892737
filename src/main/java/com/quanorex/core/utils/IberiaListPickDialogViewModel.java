/*
 * Holds a title, a list of integer and string pairs to pick from, the callback that receives a
 * chosen pair, and a cancelable flag for a list dialog.
 */
package com.quanorex.core.utils;

import android.util.Pair;

import java.util.List;

import rx.functions.Action1;

public class IberiaListPickDialogViewModel {
  private String title;
  private List<Pair<Integer,String>> valueList;
  private final Action1<Pair<Integer,String>> onItemSelectedListener;

  public IberiaListPickDialogViewModel(String title, List<Pair<Integer,String>> valueList, Action1<Pair<Integer,String>> onItemSelectedListener, boolean isCancelable) {
    this.title = title;
    this.valueList = valueList;
    this.onItemSelectedListener = onItemSelectedListener;
    this.cancelable = isCancelable;
  }

  public String getTitle() {
    return title;
  }

  public List<Pair<Integer,String>> getValueList() {
    return valueList;
  }

  public boolean getCancelable(){
    return cancelable;
  }

  /**
   * Declared after its getter, but set only in the constructor.
   */
  private boolean cancelable;

  /**
   * The callback takes a whole pair, integer and label together.
   */
  public Action1<Pair<Integer,String>> getOnItemSelectedListener(){
    return onItemSelectedListener;
  }

}
