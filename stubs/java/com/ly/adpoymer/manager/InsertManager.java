/* Stand-in for the ad SDK (com.ly.adpoymer): interstitial manager the network adapters hand on. */
package com.ly.adpoymer.manager;

public class InsertManager {
}
