/*
 * Collects the PersonPageModule for a PersonComponent; build() fills in a default module when none
 * was set, then passes the builder to PersonFragmentComponentImpl.
 */
package com.seldarel.component;

import com.seldarel.di.factory.PersonPageModule;

public final class PersonFragmentComponentBuilder {
    PersonPageModule personFragmentModule;

    PersonFragmentComponentBuilder() {}

    public PersonComponent build() {
        if (personFragmentModule == null) {
            personFragmentModule = new PersonPageModule();
        }
        return new PersonFragmentComponentImpl(this);
    }

    /**
     * Rejects null so that build() is the only place a default module is chosen; a later call
     * replaces an earlier one.
     */
    public PersonFragmentComponentBuilder personFragmentModule(PersonPageModule personFragmentModule) {
        if (personFragmentModule == null) {
            throw new NullPointerException("personFragmentModule");
        }
        this.personFragmentModule = personFragmentModule;
        return this;
    }
}
