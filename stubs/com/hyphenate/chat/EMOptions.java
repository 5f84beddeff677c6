// Stand-in for the Hyphenate chat SDK (not served); see EMClient.java.
package com.hyphenate.chat;

public class EMOptions {
}
