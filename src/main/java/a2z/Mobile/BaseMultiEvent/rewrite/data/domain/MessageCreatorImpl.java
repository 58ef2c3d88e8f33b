/*
 * Passes the four message fields unchanged, in order, to AutoValue_Message; the one instance is
 * created when the class loads, and the private constructor blocks any other.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MessageModel.MessageCreator;

/**
 * Singleton creator that builds MessageModel values.
 */
final class MessageCreatorImpl implements MessageCreator {
  private static final MessageCreatorImpl instance = new MessageCreatorImpl();

  private MessageCreatorImpl() {
  }

  public static MessageCreator getInstance() {
    return instance;
  }

  @Override
  public MessageModel create(Integer id, String title, String body, Integer sortOrder) {
    return new AutoValue_Message(id, title, body, sortOrder);
  }
}
