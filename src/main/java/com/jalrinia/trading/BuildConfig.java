package com.jalrinia.trading;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPSYNC_GRAPHQL = "U2FsdGVkX1+8Ipj+0pByldxJuJfPUA1LsIZhMBKrl+b1DCRV71POyp4mSllIDxsuyD3FgBO1PjpcVuizCDk7WOYg6VObQaF4/oHILgkTl2/9T5poCJVynCjOt9kEjh0j";
  public static final String APPSYNC_API_KEY = "U2FhfOOnS6102A8hFrd1XMgn4fS5Ani7IRgIdF+14vIeRgsEFVKKfnmifUOSh89u";
  public static final String REALM_MONGO_GRAPHQL = "U2FsdGVkX19u3xf5buA6iebDYtD19u5akO0tj1xC8aZA5n98d8OgK7tR08a3ryzgErLiCt4M2iqdWSuU0/W/Uy/th4TNHRee1rlgQrIcxsOtjvu5oBzhUX++acfmhy1cKuTP76awZ950hlXOEGU72g==";
  public static final String REALM_MONGO_API_KEY = "U2FsdGLtJ1/GJYg8kqvuLnMIXBcwkwV8SukXNNIDVYiCN1gfSypv4szOiXRStkzaYiQJ+mCBFEnOKVj+741zxlh8sOFxci/jY/A1Mh/84VBuFZrhzuKBE7rWC8ajHcSk";
  public static final String DALSAVIO_CLIENT_ID_VALUE = "U2FsdGVkX1/FROiSVNvSJT2cgciq/X6B5KEGnsVmE0BineNT+lrdwSSymUx5gKL5";
  public static final String DALSAVIO_CLIENT_SECRET_VALUE = "U2FstRGqS288wtU9jVafMG0DdqFjeynnsqZbjVOSUZt4llYyIJ7814T4IyEKVbh1f/ucN2sfdgEQ3CXpS79fde==";
  public static final String FUSION_CHART_LICENSE_KEY = "U2FsdGVkX19XT3D8QthGM00zv3c3ITa8lvJpDcGtcNDvKv+cws/nowW9pRj/bRWzUemiBkyG/CpXBhq2yv8pUODqyToi2xulw27+V8OhQAsEV7WAmMEKVfxqkAg5C5grFGIIR2U/8nkYt9VUz3Sxu7gzmF+B8hwtat5r46P/aFxzR8ItSzNR6FTfJ0XTfCo8Et6PXfWT9WwrKn5/STVp8YonfNXcITWRWI158fzhTrKmjDu2nqUQDKvCIxyolF2S7Dtwx6DEt4QkTt562v7kWPnSAlo+ow65nJGtHsyMpECnmuWpCGVktVkpqCQLYT3K";
  public static final String OPTIMIZELY_KEY_VALUE = "U2FsdGVkX186BATYUwljl13Oe69MWKHnYGeQ6uZ8VAWBxmjpbpPrUHjdhHAnKag4";
  public static final String CLOUDWATCH_REGION_VALUE = "U2FsdGVkX1/DI4chWLsdsEFO3ZTTaLLfViWEuttbCC4=";
  public static final String CLOUDWATCH_ACCESS_KEY_VALUE = "U2FnuARgJ50T+bMPLQwa02kb7ggjaSOc59Ln7KjSv5aZ0mPefCI9UKbRKPuoJY49";
  public static final String CLOUDWATCH_SECRET_ACCESS_KEY_VALUE = "U2FswAGqS3+uCKenYlG+Pc7/0+cmJ6rRn6lE1b0SSrd9gK/6fcwGYD+kSkSHrwq2GYv4Qt8Xq3vgisqa5MDCxV==";
  public static final String CLOUDWATCH_GROUP_NAME_VALUE = "U2FsdGVkX19iYhtOs4RuLNG1/JJVKg51HHB+cdvbRI0=";
  public static final String SENTRY_LINK_VALUE = "U2FsdGVkX19I2jkxx0Eh/hMxpsgd50AYpFpH6EjtF82FzEkzVgrjnQEkz7zg2Y93lX2Fd33FWfNfwF1OarGExHWJlh1yivQDF91VbVRphwCZeuyixtVDEzfq9akTz6nB";
  public static final String ENVIRONMENT_VALUE = "staging";
  public static final String SMARTLOOK_APIKEY_VALUE = "U2FsnIItK62oS+bfZuQQBGX474I2scADA+0fM884CNSIMNghk169rT4e91+FUIQTuvzvZeF3gtTDCZSEqETj1G==";
  public static final String AWS_AUTH_REGION = "U2FsdGVkX1+ViRkQX3XE3Vx6xUdlnm/zQ1eYrGUA3WU=";
  public static final String AWS_AUTH_IDENTITY_POOL_ID = "U2FsdGVkX1/QTJRuoIpWVOK/Xc2vqK0DPU/jyW+SrPgMe5iBY0/t840fGL1GHnNvWaFqlnYdkrXoKh/M/euDqw==";
  public static final String AWS_AUTH_USER_POOL_ID = "U2FsdGVkX19QSROq0szegjVo6KN0QpROWPd+2tm5xwIOZD2MoL/rni3M5/utuWtb";
  public static final String AWS_AUTH_WEB_CLIENT_ID = "U2FsdGVkX19vEOIOS0I3X5ds4hcdK1xPNWuaIAoU/DlBxFdzVRiDjckABatxR/Nw";
  public static final String STORYBLOK_TOKEN_VALUE = "U2FsdGVkX1+dwEtsSxOXaX+Bz6WZ8gG17vZdHmDiSBjIhf10GjgUV6w/CvXGqXBa";
  public static final String FUND_EXTERNAL_IMAGE_URL_VALUE = "U2FsdGVkX1/K/atmMB7QDAUzuqF7Yl5+/9Y3A6enjY1cgo6uBUszCXspnhPNlckViI1PZ9bQ7DgX0McdkH/PMw==";
  public static final String IPO_EXTERNAL_IMAGE_URL_VALUE = "U2FsdGVkX1+wgEvTSm5iK0hvtKc4no/J0pOZZGrNsN6EWQECx6mQdmGFjNlk0zLa4pdwjX6eaE3l/9ULMHlQGQ==";
  public static final String PRIVATE_EXTERNAL_IMAGE_URL_VALUE = "U2FsdGVkX19mPHlcM4ZDuZtmheg4Hoi8/oUPJqqDfJW74emaRUw0F4YjOMAhRrGdxslksAJjba/Sc01DFIAPGQ==";
  public static final String TAG_EXTERNAL_IMAGE_URL_VALUE = "U2FsdGVkX1/EMraeNJwU0YGRd/FENldk6A0pRXTKKo4L3Uzq4zkn0HlB66oZEXur+lq7Nl1+TNAeTnNZCCFujQ==";
  public static final String METEOR_BASE_URL_VALUE = "U2FsdGVkX1+Rzs3sTgdGpJxlOqdTajkQRW5BulxC/OSoCoJqkMVfkvHkb0SJakoOk+SiUoKb5HkRkrJ3JYPcoA==";
  public static final String GET_VERSION_FROM_URL_VALUE = "U2FsdGVkX19RSmGuprg7LA9ODD1RRoLJYqGd037DDqeu9Lc3dCGwnGHY68Y93QH6mCSqLcz1P6gIEzV2k6pEfyimC9xQaqmvEGwVbxP+VWJNDAfg91fhE6Q1/SjR3vRX";
  public static final String DATE_FORMAT_VALUE = "YYYY/MM/DD HH:mm";
  public static final String TAG_ENCRYPTION_KEY_NAME = "JalriniaEncryptionKey";
  public static final String TAG_JS_EXCEPTION_STATUS = "false";
  public static final String DYNAMIC_IPO_URL_VALUE = "U2FsdGVkX1/JVQA6xhNEb2xopy80S9xZmLR+W+PK/2e2zfQHJoDmsdt7Ry1hdIHEDGn+Bp9ZE0Tjil7XaeIOPg==";
  public static final String SEGMENT_SECRET_VALUE = "U2FsoZTzR7/S/v8pSI5kxntGTgnlGG34fvcDNc/f5ueRIBoZoUOFP+Og1dNBSafRnLfo3geUEjQ/+i/mse8xSF==";
  public static final String TAG_BASE_URL_VALUE = "U2FsdGVkX1+WfkxyoY8sIVeSxAk4Ym+wH377BYUYsqyrUN7DThWfvecVfFYY8Mo/03RlYu5FZ/aAD0rLM4ljyA==";
  public static final String TAG_EXTERNAL_BASE_URL_VALUE = "U2FsdGVkX19RrbVTVBe6CoEoO6VdHWAL04DpcKhQHyyVTQ8PV5FNQK4aijRYk8WShnCt5vwuRdXfWf7qS2BMwVgwkHFwl/ALFWNAL8wG2Ak=";
  public static final String TAG_EXTERNAL_BASE_DEV_URL_VALUE = "U2FsdGVkX1+8X6SiTkA7JfnKwwvt2l5ZEhsnVg9hjRdNEn20FWks8JjRNjboVgD8qGxuUPjlTbfaIc+XPRKQcGkmGu4vTnirRLTB5XnzFSo=";

  public static final String APPLICATION_ID = "com.jalrinia.trading";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 76;
  public static final String VERSION_NAME = "2.3.2";
}
