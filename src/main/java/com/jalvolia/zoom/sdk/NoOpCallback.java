package com.jalvolia.zoom.sdk;

import com.jalvolia.zoom.sdk.libs.de;
import com.jalvolia.zoom.sdk.libs.dy;

import java.io.IOException;

/**
 * Callback that ignores both the response and any failure.
 */
final class NoOpCallback implements de {
  @Override
  public void ˊ(dy response) throws IOException {
  }

  @Override
  public void ˊ(IOException call) {

  }
}
