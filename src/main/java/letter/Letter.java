package letter;

public final class Letter {

  // 1 when built from an envelope and a body; otherwise toString falls back to Object's
  public final int kind;
  public String envelope;
  public String body;

  public Letter() {
    kind = 0;
  }

  public Letter(String envelope, String body) {
    super();
    kind = 1;
    this.envelope = envelope;
    this.body = body;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 1:
        // Letter("a", "b") prints "<Letter envelop=a body=b>". A null field prints as "null".
        return "<Letter envelop=" + this.envelope +" body=" + this.body + ">";
      default:
        return super.toString();
    }
  }

}
