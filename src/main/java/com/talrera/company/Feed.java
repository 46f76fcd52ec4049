package com.talrera.company;

/**
 * The feed, which the bottom bar's Feed item constructs. This code gives it nothing more.
 */
public class Feed {
}
