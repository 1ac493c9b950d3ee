package org.apache.cordova;

/** Stand-in for the web-app host's URL whitelist (an obfuscated name in the app's Cordova jar); the app only creates it. */
public class bb {
}
