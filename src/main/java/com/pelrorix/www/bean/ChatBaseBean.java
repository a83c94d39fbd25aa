package com.pelrorix.www.bean;

/**
 * Base type of the chat messages AbstractChatRVAdapter lists and BaseChatInterfaces passes around.
 */
public class ChatBaseBean {
}
