/*
 * Holder whose protected no-argument constructor passes null as the view to LearnTaskBaseHolder.
 */
package com.app.ucapp.ui.learn

class MockHolder protected constructor() : LearnTaskBaseHolder<LearnTaskEntity>(null)
