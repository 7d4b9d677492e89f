package com.anythink.splashad.api;

/** Stand-in for the TopOn SDK's splash-eye ad, which this stand-in never hands on. */
public interface IATSplashEyeAd {
}
