/* Stand-in for the TalkingData analytics SDK's account type holder. */
package com.tendcloud.tenddata;

public class TDAccount {
    public enum AccountType {
        REGISTERED
    }
}
