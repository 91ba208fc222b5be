/*
 * Runs the app as a Capacitor bridge activity with no added behavior.
 */
package fr.mk.app;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body leaves all lifecycle handling to BridgeActivity.
 */
public class MainActivity extends BridgeActivity {}
