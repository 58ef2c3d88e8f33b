package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message2.MessageCreator;

/**
 * Singleton creator that builds Message2 values.
 */
final class MessageCreatorImpl implements MessageCreator {
  private static final MessageCreatorImpl instance = new MessageCreatorImpl();

  private MessageCreatorImpl() {
  }

  public static MessageCreator getInstance() {
    return instance;
  }

  @Override
  public Message2 create(Integer id, String title, String body, Integer sortOrder) {
    return new AutoValue_Message(id, title, body, sortOrder);
  }
}
