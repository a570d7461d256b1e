// Stand-in for the vendor SDK's user handler interface, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler.interfaces;

public interface IUserHandler {
    void getGroupAsyncQueryServer(String groupId);
}
