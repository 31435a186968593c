/*
 * Android activity that adds nothing and inherits its behavior from Capacitor's BridgeActivity.
 */
package com.gartevan.uzay;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
