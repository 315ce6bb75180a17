/*
 * Stand-in for the ad SDK's request (com.google.ads): it carries nothing, as no ad is fetched.
 */
package com.google.ads;

public class AdRequest {
}
