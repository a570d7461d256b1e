/*
 * Declares the fragment and role operations the game UI calls: add, show, hide or remove fragments
 * by tag, and show or hide roles.
 */
package com.v5.werewolfkill.gameUi;

import android.support.v4.app.Fragment;

public interface GameService {
    void addFragment(Fragment fragment, String tag);

    void addFragment(String tag);

    void showFragment(String tag);

    void hideFragment(String tag);

    void removeFragment(String tag);

    void showRoles();

    void hideRoles();
}
