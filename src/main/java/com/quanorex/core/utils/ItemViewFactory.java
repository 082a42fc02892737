/*
 * Builds an item view of type V from a model of type M.
 */
package com.quanorex.core.utils;

import com.quanorex.core.ui.base.ItemView;

public interface ItemViewFactory<M,V extends ItemView> {
  V create(M model);
}
