/*
 * Carries no data; posting it makes WalletFragment reload its wallet data.
 */
package com.pelrorix.www.ui.main.mine.wallet;

public class BindingSucceededEvent {
}
