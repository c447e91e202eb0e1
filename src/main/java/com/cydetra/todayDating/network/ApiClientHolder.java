/*
 * Holds the single ApiClient, built when this class first initializes.
 */
package com.cydetra.todayDating.network;

/**
 * {@link ApiClient}的Holder.
 */
final class ApiClientHolder {

  static final ApiClient instance = new ApiClient();
}
