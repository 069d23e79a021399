/*
 * Builds a full set of app-wide service objects eagerly and keeps them in the static INSTANCE when
 * the class initializes. The constructor first creates each dependency as a local and chooses a
 * ViewCompat subclass for the running SDK level. Only then does it assign the fields, so each
 * final field is written exactly once. The scheduler is the only dependency not constructed here:
 * it is taken from Schedulers.DEFAULT.
 */
package garteto;

import android.os.Build;

public final class AppComponents {

    // constants ----------------------------------------------------------------------------------

    public static AppComponents INSTANCE = new AppComponents();

    // fields -------------------------------------------------------------------------------------

    public final Prefs prefs;
    public final Network network;
    public final Database database;
    public final Logger logger;
    /**
     * Its concrete type depends on the SDK level checked in the constructor.
     */
    public final ViewCompat platformHelper;
    public final Clock clock;
    public final Storage storage;
    public final Session session;
    public final Registry registry;
    public final Scheduler scheduler;
    public final Parser parser;
    public final Dispatcher dispatcher;
    public final SessionStore sessionStore;
    public final Analytics analytics;
    public final Notifier notifier;
    public final Settings settings;
    public final ClientFactory clientFactory;
    public final CrashReporter crashReporter;
    public final Transport transport;
    public final Resolver resolver;
    public final Encoder encoder;
    public final MediaLoader mediaLoader;
    public final Auth auth;
    public final Config config;
    public final ListenerHub listenerHub;
    public final Tracker tracker;
    public final BadgeHelper badgeHelper;

    // constructors -------------------------------------------------------------------------------

    public AppComponents() {
        // These run during static initialization of INSTANCE. If any constructor below throws,
        // class initialization fails with ExceptionInInitializerError.
        Prefs prefs = new Prefs();
        Network network = new Network();
        Database database = new Database();
        Logger logger = new Logger();

        // The level is read once so every comparison uses the same value. For example, SDK_INT 27
        // fails the P (28) test and matches O (26), giving ViewCompatApi26. Any level below
        // JELLY_BEAN_MR1 falls through to the base ViewCompat.
        int version = Build.VERSION.SDK_INT;

        // pick the helper matching the running platform version
        ViewCompat platformHelper = version >= Build.VERSION_CODES.P ? new ViewCompatApi28() :
            version >= Build.VERSION_CODES.O ? new ViewCompatApi26() :
            version >= Build.VERSION_CODES.N ? new ViewCompatApi24() :
            version >= Build.VERSION_CODES.LOLLIPOP ? new ViewCompatApi21() :
            version >= Build.VERSION_CODES.KITKAT ? new ViewCompatApi19() :
            version >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? new ViewCompatApi18() :
            version >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? new ViewCompatApi17() :
            new ViewCompat();

        Clock clock = new Clock();
        Storage storage = new Storage();
        Session session = new Session();
        Registry registry = new Registry();
        // This is a reference to the existing constant, so every holder of Schedulers.DEFAULT
        // shares this same object.
        Scheduler scheduler = Schedulers.DEFAULT;
        Parser parser = new Parser();
        Dispatcher dispatcher = new Dispatcher();
        SessionStore sessionStore = new SessionStore();
        Analytics analytics = new Analytics();
        Notifier notifier = new Notifier();
        Settings settings = new Settings();
        ClientFactory clientFactory = new ClientFactory();
        CrashReporter crashReporter = new CrashReporter();
        Transport transport = new Transport();
        Resolver resolver = new Resolver();
        Encoder encoder = new Encoder();
        MediaLoader mediaLoader = new MediaLoader();
        Auth auth = new Auth();
        Config config = new Config();
        ListenerHub listenerHub = new ListenerHub();
        Tracker tracker = new Tracker();
        BadgeHelper badgeHelper = new BadgeHelper();

        this.prefs = prefs;
        this.network = network;
        this.database = database;
        this.logger = logger;
        this.platformHelper = platformHelper;
        this.clock = clock;
        this.storage = storage;
        this.session = session;
        this.registry = registry;
        this.scheduler = scheduler;
        this.parser = parser;
        this.dispatcher = dispatcher;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.notifier = notifier;
        this.settings = settings;
        this.clientFactory = clientFactory;
        this.crashReporter = crashReporter;
        this.transport = transport;
        this.resolver = resolver;
        this.encoder = encoder;
        this.mediaLoader = mediaLoader;
        this.auth = auth;
        this.config = config;
        this.listenerHub = listenerHub;
        this.tracker = tracker;
        this.badgeHelper = badgeHelper;
    }
}
