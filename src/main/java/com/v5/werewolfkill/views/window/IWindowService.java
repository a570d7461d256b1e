/*
 * Chainable setters for a view's image resource and open flag.
 */
package com.v5.werewolfkill.views.window;

import android.support.annotation.DrawableRes;

public interface IWindowService {
    IWindowService setImg(@DrawableRes int resource);

    IWindowService setOpen(boolean open);
}
