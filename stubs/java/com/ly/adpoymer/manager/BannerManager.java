/* Stand-in for the ad SDK (com.ly.adpoymer): banner manager the network adapters hand on. */
package com.ly.adpoymer.manager;

public class BannerManager {
}
