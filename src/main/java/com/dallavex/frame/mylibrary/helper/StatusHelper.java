package com.dallavex.frame.mylibrary.helper;

/**
 * Placeholder type of BaseLazyFragment.statusHelper: the fragment draws its own loading and
 * error overlay, so nothing is kept here.
 */
public class StatusHelper {
}
