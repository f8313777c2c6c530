/*
 * Stand-in for the channel SDK's Application base class.
 */
package com.dh.framework.app;

public class DHApplication extends android.app.Application {
}
