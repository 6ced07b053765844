package com.meldalin.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.meldalin.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String REDIRECT_URI = "https://auth-app.example/__/auth/handler";
  public static final String SERVER_CLIENT_ID = "";
  public static final Boolean checkWalletReinit = false;
  public static final Boolean ENABLE_ENCRYPTION = true;
  public static final String CLIENT_SECRET = "";
  public static final String BodyEncryptionKey = "";
  public static final String HeaderEncryptionKey = "";
  public static final String SERVICE_ENDPOINT = "https://us.service.example/api/v1/";
  public static final String CLIENT_NAME = "sampleclient";
  public static final String InternalFleet = "shared";
}
