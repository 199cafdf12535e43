/*
 * Builds a MsgListComponentImpl from the MsgListModule set through the chained setter. When none
 * was set, build() creates a new module, and a null argument throws NullPointerException.
 */
package com.seldarel.component;

import com.seldarel.di.factory.MsgListModule;

public final class MsgListBuilder {
  MsgListModule msgListActivityModule;

  MsgListBuilder() {}

  public MsgListComponent build() {
    if (msgListActivityModule == null) {
      this.msgListActivityModule = new MsgListModule();
    }
    return new MsgListComponentImpl(this);
  }

  public MsgListBuilder setMsgListActivityModule(MsgListModule msgListActivityModule) {
    if (msgListActivityModule == null) {
      throw new NullPointerException("msgListActivityModule");
    }
    this.msgListActivityModule = msgListActivityModule;
    return this;
  }
}
