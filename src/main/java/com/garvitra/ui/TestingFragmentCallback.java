package com.garvitra.ui;

import androidx.lifecycle.Observer;

/**
 * The observer of scan results that TestingFragment registers; it is handed on with each
 * full-screen ad that a result shows.
 */
public interface TestingFragmentCallback extends Observer<Object> {
}
