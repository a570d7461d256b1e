/*
 * Contract for a game's video handler: get ready, speak, stop, and show one player's video by id.
 */
package com.v5.werewolfkill.base.interfaces;

public interface IWolfVideoHandler {


    public void ready();
    
    public void speak();

    public void stop();

    public void show(String cgId);
}
