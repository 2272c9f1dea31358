package com.google.android.gms.ads.reward;

/**
 * A reward given as an integer amount and a type string.
 */
public interface RewardItem
{
    int getAmount();
    
    String getType();
}
