/*
 * Wraps the expo service's login, contact and sync calls as RxJava observables. Each call reads
 * the session id from a SharedPreferences store, and the login calls also read the external event
 * id from the settings manager. Every login branch builds a request and maps the reply's
 * rootNode.payload.value to the String it emits. The contact lookup writes the contact id and full
 * name back into the accounts preferences as side steps of the stream. Sync adds two SyncManager
 * counts after starting an appointment sync, and syncContactsIfStale limits how often that runs
 * using a timestamp kept in the session store. init must run before getInstance returns a non-null
 * repository.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.AddContactRequest;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ContactName;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.LoginRequest;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MapData;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.net.UnknownHostException;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public final class AccountRepository {


    /**
     * Stays null until init runs; after that the first instance is kept for good.
     */
    private static AccountRepository instance;

    public static void init(final A2ZExpoService serviceAccess, final AppSettingsManager eventConfig) {
        // Only the first call builds the repository, so arguments passed to later calls are
        // ignored.
        if (instance == null) {
            instance = new AccountRepository(serviceAccess, eventConfig);
        }
    }

    public static AccountRepository getInstance() {
        return instance;
    }


    private final AppSettingsManager eventConfig;
    final A2ZExpoService service;


    private AccountRepository(final A2ZExpoService serviceAccess, final AppSettingsManager eventConfig) {
        this.service = serviceAccess;
        this.eventConfig = eventConfig;
    }


    /**
     * Picks the login request from the map name of method; password is read only by the password and
     * email-ecode branches.
     */
    public Observable<String> loginWithMethod(final String username, final String password, final SharedPreferences accounts, final MapData method) {
        // An empty string is sent as the session id when none has been stored.
        final String sessionId = accounts.getString("session_id", "");
        final String externalEventId = this.eventConfig.getSetting("ExternalEventId");
        // A string switch on a null map name throws NullPointerException.
        switch (method.getMapName()) {
            case "ecode": {
                // A username made only of digits goes to the badge-id endpoint with the external
                // event id; anything else is sent as an ecode with login type 0.
                // TextUtils.isDigitsOnly returns true for an empty string, so an empty username
                // also takes the badge-id path.
                if (TextUtils.isDigitsOnly(username)) {
                    return this.service.doLoginWithBadgeIDRx(sessionId, externalEventId, username).map(new Func1<A2zRootWrapper<String>, String>() {
                        @Override
                        public String call(final A2zRootWrapper<String> rootWrapper) {
                            return rootWrapper.rootNode.payload.value;
                        }
                    });
                } else {
                    return this.service.performLoginRx(sessionId, LoginRequest.builder().ecode(username).loginType("0").build()).map(new Func1<A2zRootWrapper<String>, String>() {
                        @Override
                        public String call(final A2zRootWrapper<String> rootWrapper) {
                            return rootWrapper.rootNode.payload.value;
                        }
                    });
                }
            }
            // Routes the same way as the ecode case: digits go to the badge-id endpoint, and other
            // values are still sent in the ecode field with type 0.
            case "badgeid": {
                if (TextUtils.isDigitsOnly(username)) {
                    return this.service.doLoginWithBadgeIDRx(sessionId, externalEventId, username).map(new Func1<A2zRootWrapper<String>, String>() {
                        @Override
                        public String call(final A2zRootWrapper<String> rootWrapper) {
                            return rootWrapper.rootNode.payload.value;
                        }
                    });
                } else {
                    return this.service.performLoginRx(sessionId, LoginRequest.builder().ecode(username).loginType("0").build()).map(new Func1<A2zRootWrapper<String>, String>() {
                        @Override
                        public String call(final A2zRootWrapper<String> rootWrapper) {
                            return rootWrapper.rootNode.payload.value;
                        }
                    });
                }
            }
            // Sends the member id and password with login type 4.
            case "memberid-password": {
                return this.service.performLoginRx(sessionId, LoginRequest.builder().memberId(username).password(password).loginType("4").build()).map(new Func1<A2zRootWrapper<String>, String>() {
                    @Override
                    public String call(final A2zRootWrapper<String> rootWrapper) {
                        return rootWrapper.rootNode.payload.value;
                    }
                });
            }
            case "email": {
                // Sends the email and password with login type 7, the same request that
                // loginWithCredentials builds.
                return this.service.performLoginRx(sessionId, LoginRequest.builder().email(username).password(password).loginType("7").build()).map(new Func1<A2zRootWrapper<String>, String>() {
                    @Override
                    public String call(final A2zRootWrapper<String> rootWrapper) {
                        return rootWrapper.rootNode.payload.value;
                    }
                });
            }
            case "email-ecode": {
                // The password argument is carried in the ecode field here, with login type 1.
                return this.service.performLoginRx(sessionId, LoginRequest.builder().email(username).ecode(password).loginType("1").build()).map(new Func1<A2zRootWrapper<String>, String>() {
                    @Override
                    public String call(final A2zRootWrapper<String> rootWrapper) {
                        return rootWrapper.rootNode.payload.value;
                    }
                });
            }
            // Unknown login methods yield Observable.empty() instead of throwing.
            default:
                return Observable.empty();
        }
    }

    /**
     * The value argument takes priority over email and password. A non-empty value logs in by
     * badge id if it is all digits, and otherwise as a badge code with type 5. For example, "1234"
     * goes to the badge-id endpoint even when an email is given. With an empty value, both email
     * and password must be non-empty for a type 7 login; otherwise the observable completes
     * without emitting.
     */
    public Observable<String> loginWithCredentials(String email, String password, String value, SharedPreferences accounts) {
        String sessionId = accounts.getString("session_id", "");
        String externalEventId = this.eventConfig.getSetting("ExternalEventId");
        if (!TextUtils.isEmpty(value)) {
            if (TextUtils.isDigitsOnly(value))
                return this.service.doLoginWithBadgeIDRx(sessionId, externalEventId, value).map(new Func1<A2zRootWrapper<String>, String>() {
                    @Override
                    public String call(final A2zRootWrapper<String> rootWrapper) {
                        return rootWrapper.rootNode.payload.value;
                    }
                });
            else
                return this.service.performLoginRx(sessionId, LoginRequest.builder().badgeCode(value).loginType("5").build()).map(new Func1<A2zRootWrapper<String>, String>() {
                    @Override
                    public String call(final A2zRootWrapper<String> rootWrapper) {
                        return rootWrapper.rootNode.payload.value;
                    }
                });
        } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            return this.service.performLoginRx(sessionId, LoginRequest.builder().email(email).password(password).loginType("7").build()).map(new Func1<A2zRootWrapper<String>, String>() {
                @Override
                public String call(final A2zRootWrapper<String> rootWrapper) {
                    return rootWrapper.rootNode.payload.value;
                }
            });
        } else {
            return Observable.empty();
        }
    }

    /**
     * Reads the session id from sessionStore but writes contact_id and contact_name into accounts.
     * When the id is rejected, the stream emits a single null through defaultIfEmpty instead of
     * completing empty.
     */
    public Observable<ContactName> fetchContactDetails(String userId, SharedPreferences sessionStore, final SharedPreferences accounts) {
        final String sessionId = sessionStore.getString("session_id", "");
        return Observable.just(userId)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(final String userId) {
                        // Only positive numeric ids pass. For example, "42" is kept, while "", "0"
                        // and "abc" are dropped and no request is made. A digit string beyond the
                        // int range makes Integer.parseInt throw NumberFormatException, which
                        // errors the stream.
                        return !TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId) && Integer.parseInt(userId) > 0;
                    }
                })
                .map(new Func1<String, String>() {
                    @Override
                    public String call(final String userId) {
                        // contact_id is stored before the network call, so it stays saved even if
                        // the request later fails.
                        accounts.edit().putString("contact_id", userId).apply();
                        return userId;
                    }
                })
                .flatMap(new Func1<String, Observable<A2zRootWrapper<ContactName>>>() {
                    @Override
                    public Observable<A2zRootWrapper<ContactName>> call(final String userId) {
                        return service.getContactDetailsRx(sessionId, userId);
                    }
                })
                .map(new Func1<A2zRootWrapper<ContactName>, ContactName>() {
                    @Override
                    public ContactName call(final A2zRootWrapper<ContactName> rootWrapper) {
                        return rootWrapper.rootNode.payload.value;
                    }
                })
                .map(new Func1<ContactName, ContactName>() {
                    @Override
                    public ContactName call(final ContactName contactName) {
                        // The stored name is the first and last name joined by one space, for
                        // example "Ann Lee". A null part is formatted as the text null.
                        accounts.edit().putString("contact_name", String.format("%s %s", contactName.contactFirstName, contactName.contactLastName)).apply();
                        return contactName;
                    }
                }).defaultIfEmpty((ContactName) null);
    }

    /**
     * Calls syncAppointments first and ignores its result. It then zips fetchCount with
     * fetchSummary and emits their sum, so 3 and 5 give 8. zip emits only after both sources have
     * emitted.
     */
    public Observable<Integer> syncContacts(final BriteDatabase db, final SharedPreferences sessionStore, final SharedPreferences accounts) {
        AppointmentRepository.getInstance().syncAppointments(db, sessionStore, accounts);
        return Observable.zip(SyncManager.get().fetchCount(db, sessionStore, accounts),
                SyncManager.get().fetchSummary(db, sessionStore, accounts), new Func2<Integer, Integer, Integer>() {
                    @Override
                    public Integer call(Integer expoPlanResult, Integer itineraryResult) {
                        return expoPlanResult + itineraryResult;
                    }
                });
    }

    /**
     * After the add-contact reply arrives, it logs in through loginWithCredentials with the same
     * email, the company argument in the password position and an empty value, so the
     * email/password path is taken.
     */
    public Observable<String> addContact(String firstName, String lastName, String email, String company, final SharedPreferences sessionStore) {
        String sessionId = sessionStore.getString("session_id", "");
        return this.service.addContactRx(sessionId, AddContactRequest.builder()
                .email(email)
                .firstName(firstName)
                .lastName(lastName)
                .password(company)
                .build()).flatMap(new Func1<A2zRootWrapper<?>, Observable<String>>() {
            @Override
            public Observable<String> call(A2zRootWrapper<?> rootWrapper) {
                return loginWithCredentials(email, company, "", sessionStore);
            }
        });
    }

    /**
     * Subscribes on the io scheduler and returns at once; the caller gets no result or error.
     */
    public void syncContactsIfStale(final BriteDatabase db, final SharedPreferences sessionStore, final SharedPreferences accounts) {
        // The default of zero means the first run always syncs.
        long lastSync = sessionStore.getLong("last_contact_sync", 0);
        // sync at most once every ten seconds
        if (System.currentTimeMillis() - lastSync > 10000) {
            // The timestamp is written only in onCompleted, so a failed sync leaves it unchanged
            // and the next call tries again. A call made within ten seconds of the last completed
            // sync does nothing; for example, a call 9000 ms later is skipped.
            syncContacts(db, sessionStore, accounts).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer count) {
                    // the synced count is not needed here
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Unknown-host errors, which are typical when the device is offline, are
                    // dropped silently; other errors print their stack trace.
                    if (!(throwable instanceof UnknownHostException)) {
                        throwable.printStackTrace();
                    }
                }
            }, new Action0() {
                @Override
                public void call() {
                    sessionStore.edit().putLong("last_contact_sync", System.currentTimeMillis()).apply();
                }
            });
        }
    }
}
