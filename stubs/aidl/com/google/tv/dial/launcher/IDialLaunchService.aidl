// Stand-in for the TV's DIAL launcher interface (outside code): how a DIAL app registers with the launcher.
package com.google.tv.dial.launcher;

interface IDialLaunchService {
    void registerApp(int appId, IBinder toApplication);
    void updateAppData(int appId, String appData);
    void unregisterApp(int appId);
}
