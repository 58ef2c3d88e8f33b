-- Event database of the sample event 4261, as the stand-in server's text source.
-- build_db.py turns it into stubs/server/data/4261.sqlite (served by getSecureDatabaseForMobile)
-- and src/main/assets/4261.sqlite (the copy the app opens when no event is stored).
-- Tables and column orders follow the app's models: several mappers read SELECT * by position.

-- Read by name (AppSettingsModel: SELECT SettingKey, SettingValue FROM AppSettings).
CREATE TABLE AppSettings (_id INTEGER PRIMARY KEY, SettingKey TEXT NOT NULL, SettingValue TEXT);
INSERT INTO AppSettings (SettingKey, SettingValue) VALUES
  ('EventId', '4261'),
  ('ExternalEventId', '1042'),
  ('DBGUID', '6F9619FF-8B86-D011-B42D-00C04FC96426'),
  ('AppName', 'Harbor Expo 2027'),
  ('ThemeColor', '#1565C0'),
  ('ClientLabelTextColor', '#FFFFFF'),
  ('EventLocation', 'Harbor Convention Center, Portland, OR'),
  ('EventDescription', 'Three days of exhibits, sessions and networking on the harbor.'),
  ('EventStartDate', 'Mar 09, 2027 08:00:00 AM'),
  ('EventEndDate', 'Mar 11, 2027 05:00:00 PM'),
  ('SessionListDisplay', 'parentChildCollapsed'),
  ('EnableAds', 'true'),
  ('PrivateEvent', 'false'),
  ('Is365Event', 'false'),
  ('OpenNavDrawer', 'false'),
  ('HomeOpenNavDrawer', 'false'),
  ('SplashScreenDuration', '2'),
  ('EventTwitterHashTag', '#HarborExpo27'),
  ('CoEventExpo', ''),
  ('CoEventConf', ''),
  ('CoEventConnect', ''),
  ('PixeLicenseID', 'PX4261'),
  ('ZeroExhibitorCategory', 'false'),
  ('SessionRatingURL', 'https://www.events.example/rate?session={session_id}&title={session_title}'),
  ('SessionQAUrl', 'https://www.events.example/qa?attendee={0}&event={1}&session={2}&db={3}'),
  ('RatingPromptV2', 'Enjoying [AppName]? Please rate it.'),
  ('PublicSiteUrl', 'https://www.events.example/Show4261'),
  ('PlannerScreen', 'Exh|Itin|Appt'),
  ('LoginType', 'email,badgeid'),
  ('GoogleAnalyticsID', 'UA-4261-1');

-- Column order: _id, NavID, Name, IsVisible, SortOrder, ImageName, FontAwesomeIcon,
-- AndroidScreenName (the destination NavigationRouter switches on), iPhoneScreenName,
-- AdditionalInfo (URL, menu id or target event id), SortOrderInKioskMode, IsVisibleInKioskMode,
-- IsDefault.
CREATE TABLE Navigation (_id INTEGER PRIMARY KEY, NavID INTEGER NOT NULL, Name TEXT NOT NULL,
  IsVisible INTEGER NOT NULL DEFAULT 1, SortOrder INTEGER NOT NULL DEFAULT 0, ImageName TEXT,
  FontAwesomeIcon TEXT, AndroidScreenName TEXT NOT NULL, iPhoneScreenName TEXT, AdditionalInfo TEXT,
  SortOrderInKioskMode INTEGER, IsVisibleInKioskMode TEXT, IsDefault INTEGER NOT NULL DEFAULT 0);
INSERT INTO Navigation VALUES
  (1, 101, 'Event Info', 1, 1, NULL, 'fa-info-circle', 'EventInfo', 'EventInfo', NULL, 1, 'true', 1),
  (2, 102, 'Exhibitors', 1, 2, NULL, 'fa-building', 'Exhibitors', 'Exhibitors', NULL, 2, 'true', 0),
  (3, 103, 'Products', 1, 3, NULL, 'fa-cubes', 'Products', 'Products', NULL, 3, 'true', 0),
  (4, 104, 'Schedule', 1, 4, NULL, 'fa-calendar', 'Schedule', 'Schedule', NULL, 4, 'true', 0),
  (5, 105, 'Tracks', 1, 5, NULL, 'fa-road', 'Tracks', 'Tracks', NULL, 5, 'true', 0),
  (6, 106, 'Speakers', 1, 6, NULL, 'fa-microphone', 'Speakers', 'Speakers', NULL, 6, 'true', 0),
  (7, 107, 'Maps', 1, 7, NULL, 'fa-map', 'Maps', 'Maps', NULL, 7, 'true', 0),
  (8, 108, 'My Planner', 1, 8, NULL, 'fa-star', 'Planner', 'Planner', NULL, 8, 'true', 0),
  (9, 109, 'My Notes', 1, 9, NULL, 'fa-pencil', 'MyNotes', 'MyNotes', NULL, 9, 'true', 0),
  (10, 110, 'Press Releases', 1, 10, NULL, 'fa-newspaper-o', 'Press Release', 'Press Release', NULL, 10, 'true', 0),
  (11, 111, 'Show Specials', 1, 11, NULL, 'fa-tag', 'Show Specials', 'Show Specials', NULL, 11, 'true', 0),
  (12, 112, 'Buzz', 1, 12, NULL, 'fa-bullhorn', 'Buzz', 'Buzz', NULL, 12, 'true', 0),
  (13, 113, 'Twitter', 1, 13, NULL, 'fa-twitter', 'Twitter', 'Twitter', NULL, 13, 'true', 0),
  (14, 114, 'Videos', 1, 14, NULL, 'fa-video-camera', 'VideoGallery', 'VideoGallery', NULL, 14, 'true', 0),
  (15, 115, 'Photo Booth', 1, 15, NULL, 'fa-camera', 'PhotoBooth', 'PhotoBooth', NULL, 15, 'true', 0),
  (16, 116, 'Networking', 1, 16, NULL, 'fa-users', 'Networking', 'Networking', NULL, 16, 'true', 0),
  (17, 117, 'Leaderboard', 1, 17, NULL, 'fa-trophy', 'Leaderboard', 'Leaderboard', NULL, 17, 'true', 0),
  (18, 118, 'Beacons', 1, 18, NULL, 'fa-bluetooth', 'Beacons', 'Beacons', NULL, 18, 'true', 0),
  (19, 119, 'Scan a Code', 1, 19, NULL, 'fa-qrcode', 'QRReader', 'QRReader', NULL, 19, 'true', 0),
  (20, 120, 'Search', 1, 20, NULL, 'fa-search', 'UniversalSearch', 'UniversalSearch', NULL, 20, 'true', 0),
  (21, 121, 'Walking Map', 1, 21, NULL, 'fa-map-marker', 'WalkingMap', 'WalkingMap', NULL, 21, 'true', 0),
  (22, 122, 'Visitor Guide', 1, 22, NULL, 'fa-book', 'NativeContentPage', 'NativeContentPage', '22', 22, 'true', 0),
  (23, 123, 'Hotels', 1, 23, NULL, 'fa-bed', 'Content', 'Content', 'https://www.events.example/Show4261/hotels.html', 23, 'true', 0),
  (24, 124, 'Login', 1, 24, NULL, 'fa-sign-in', 'Login', 'Login', NULL, 24, 'true', 0),
  (25, 125, 'Harbor Summit 2027', 1, 25, NULL, 'fa-exchange', 'Event', 'Event', '5130', 25, 'true', 0),
  (26, 126, 'Hidden Page', 0, 26, NULL, 'fa-eye-slash', 'Content', 'Content', 'https://www.events.example/hidden.html', 26, 'false', 0);

-- Pages: name and image of the splash, welcome, banner and masthead pictures.
CREATE TABLE Interface (FloorId INTEGER, InterfaceId INTEGER, InterfaceName TEXT, InterfaceUrl TEXT);
INSERT INTO Interface VALUES
  (NULL, 1, 'Splash', 'splash_4261'),
  (NULL, 2, 'Welcome', 'welcome_4261'),
  (NULL, 3, 'Banner', 'banner_4261'),
  (NULL, 4, 'Masthead', 'masthead_4261');

-- Localized strings, looked up by id (MessageID, Title, Body, SortOrder).
CREATE TABLE Message (MessageID INTEGER PRIMARY KEY, Title TEXT, Body TEXT NOT NULL, SortOrder INTEGER);
INSERT INTO Message VALUES
  (74, 'PasswordHint', 'Password', 1),
  (88, 'EmailLabel', 'E-mail', 2),
  (264, 'ECodeLabel', 'Registration code', 3),
  (935, 'MemberIdLabel', 'Member ID', 4),
  (936, 'MemberPasswordHint', 'Member password', 5),
  (3254, 'BadgeIdLabel', 'Badge ID', 6),
  (6016, 'DownloadFailed', 'The download failed', 7),
  (6034, 'BoothLabel', 'Booth', 8),
  (6055, 'TryAgain', 'Please try again', 9),
  (6058, 'Error', 'Something went wrong', 10),
  (6098, 'Sample', 'View sample', 11),
  (6101, 'NoConnection', 'No network connection', 12),
  (6126, 'EmailRequired', 'Please enter your e-mail address', 13),
  (6128, 'FirstNameRequired', 'Please enter your first name', 14),
  (6129, 'LastNameRequired', 'Please enter your last name', 15),
  (6131, 'EmailInvalid', 'Please enter a valid e-mail address', 16),
  (6132, 'PasswordRequired', 'Please enter a password', 17),
  (6133, 'ConfirmRequired', 'Please confirm the password', 18),
  (6134, 'PasswordMismatch', 'The passwords do not match', 19),
  (6243, 'SearchHint', 'Search', 20),
  (6246, 'LoginButton', 'Log in', 21),
  (6348, 'BoothPrefix', 'Booth ', 22),
  (6351, 'RoomLabel', 'Room', 23),
  (6354, 'ExhibitorsTitle', 'Exhibitors', 24),
  (6426, 'LoginFirst', 'Please log in to continue', 25),
  (6458, 'EmailLogin', 'Log in with e-mail', 26),
  (6459, 'BadgeLogin', 'Log in with badge', 27),
  (6460, 'ECodeLogin', 'Log in with code', 28),
  (6471, 'SampleSaveFailed', 'The sample map could not be saved', 29),
  (6472, 'StoragePermission', 'Storage access lets the app save files on your device', 30),
  (6473, 'PermissionDenied', 'Permission denied', 31),
  (6474, 'Allow', 'Allow', 32),
  (6475, 'NoPdfViewer', 'No app on this device opens PDF files', 33),
  (6476, 'GetPdfViewer', 'Get one', 34),
  (6477, 'Downloading', 'Downloading', 35),
  (6510, 'BeaconAction', 'Open', 36),
  (6511, 'SelectBooth', 'Select a booth', 37),
  (6525, 'MeetingBadge', 'Meeting', 38),
  (6526, 'NoteBadge', 'Note', 39),
  (6528, 'ECodeEntry', '', 40),
  (6529, 'LoginFailed', 'We could not find you with these details', 41),
  (6532, 'SessionSearchHint', 'Search sessions', 42),
  (6512, 'BeaconRationale', '%s uses your location to show what is near you at the show.', 43),
  (6513, 'BeaconTurnOnBluetooth', 'Also turn on Bluetooth', 44),
  (6514, 'BeaconContinue', 'Continue', 45),
  (6518, 'BeaconsOff', 'Nearby messages stay off', 46),
  (6116, 'P2PWelcome', 'Welcome to Networking', 47),
  (6117, 'P2PConnect', 'Log in to connect with other attendees', 48),
  (6143, 'NotNow', 'Not now', 49),
  (6413, 'LeaderboardConnect', 'Log in to see the leaderboard', 50),
  (6448, 'TwitterTitle', 'Twitter', 51),
  (6492, 'TweetLogin', 'Sign in to Twitter to tweet', 52),
  (6493, 'TwitterSignIn', 'Sign in', 53),
  (6494, 'TwitterAuthFailed', 'Twitter asks you to sign in', 54),
  (6519, 'OpenLink', 'Open link', 55),
  (6000, 'ExhibitorsTab', 'Exhibitors', 56),
  (6001, 'CategoriesTab', 'Categories', 57),
  (6008, 'CalendarLabel', 'Calendar', 58),
  (6009, 'NotesLabel', 'Notes', 59),
  (6010, 'VisitedLabel', 'Visited', 60),
  (6011, 'MapItLabel', 'Map it', 61),
  (6013, 'ExhibitorBooth', 'Booth', 62),
  (6023, 'ScheduleTitle', 'Schedule', 63),
  (6047, 'SpeakersTitle', 'Speakers', 64),
  (6093, 'Offline', 'You are offline', 65),
  (6094, 'ConnectToRegister', 'Connect to the internet to create a profile', 66),
  (6119, 'LoginError', 'The login failed. Please check your details', 67),
  (6123, 'Welcome', 'Welcome', 68),
  (6124, 'WelcomeBody', 'You are now logged in.', 69),
  (6195, 'MyExhibitors', 'My Exhibitors', 70),
  (6196, 'MyItinerary', 'My Itinerary', 71),
  (6227, 'ProductsTab', 'Products', 72),
  (6228, 'ProductTypesTab', 'Product types', 73),
  (6338, 'LoadingEvent', 'Loading the event...', 74),
  (6349, 'ProductBooth', 'Booth ', 75),
  (6361, 'ForgotPassword', 'Forgot password?', 76),
  (6362, 'Register', 'Register', 77),
  (6409, 'MapsTitle', 'Maps', 78),
  (6440, 'CreateProfile', 'Create profile', 79),
  (6442, 'ViewAction', 'View', 80),
  (6449, 'ProductsTitle', 'Products', 81),
  (6457, 'Login', 'Log in', 82),
  (6461, 'ProductType', 'Product type', 83),
  (6479, 'AddedToPlanner', 'Added to My Planner', 84),
  (6481, 'RemovedFromPlanner', 'Removed from My Planner', 85),
  (6482, 'NoCalendar', 'No calendar app is available', 86),
  (6483, 'AddedToItinerary', 'Added to My Itinerary', 87),
  (6484, 'RemovedFromItinerary', 'Removed from My Itinerary', 88),
  (6488, 'SpecialBooth', 'Booth', 89),
  (6489, 'Released', 'Released', 90),
  (6490, 'VideoBooth', 'Booth', 91),
  (6497, 'MeetingNoteHint', 'Notes', 92),
  (6498, 'MeetingTitleHint', 'Meeting title', 93),
  (6499, 'EmailExhibitor', 'E-mail the exhibitor', 94),
  (6500, 'AddToCalendar', 'Add to my calendar', 95),
  (6501, 'EmailAddress', 'E-mail', 96),
  (6502, 'FirstName', 'First name', 97),
  (6503, 'LastName', 'Last name', 98),
  (6504, 'Password', 'Password', 99),
  (6505, 'ConfirmPassword', 'Confirm password', 100),
  (6515, 'BluetoothRationale', 'Turn on Bluetooth so %s can show what is near you at the show.', 101),
  (6516, 'BluetoothOff', 'Bluetooth is off', 102),
  (6517, 'TurnOn', 'Turn on', 103),
  (6524, 'ExhibitorsFound', '%d exhibitors found', 104),
  (6527, 'Dismiss', 'Dismiss', 105);

-- Beacons, read by name (BeaconModel, BeaconMessageModel, BeaconMessageLogModel). Frequency is in minutes;
-- BeaconMessageLog is written by the app (SentAt in epoch seconds, as text).
CREATE TABLE BeaconMessage (_id INTEGER PRIMARY KEY, Title TEXT, Subtitle TEXT, Summary TEXT, Body TEXT, Content TEXT,
  Link TEXT, LinkTitle TEXT, TargetScreen TEXT, TargetID TEXT, MaxSends INTEGER NOT NULL DEFAULT 1,
  Frequency INTEGER NOT NULL DEFAULT 60);
INSERT INTO BeaconMessage VALUES
  (1, 'Welcome to the hall', 'Hall A', 'Welcome to Hall A', 'Pick up your badge at the entrance.', NULL,
   'https://www.events.example/Show4261/hall-a.html', 'Hall A guide', 'Exhibitors', NULL, 1, 60),
  (2, 'Keynote soon', 'Main stage', 'Keynote in 15 minutes', 'The opening keynote starts in 15 minutes.',
   'The opening keynote starts in 15 minutes on the main stage.', NULL, NULL, 'Schedule', '5001', 2, 15);

CREATE TABLE Beacon (_id INTEGER PRIMARY KEY, UUID TEXT NOT NULL, Major INTEGER NOT NULL, Minor INTEGER, Name TEXT,
  MessageID INTEGER NOT NULL);
INSERT INTO Beacon VALUES
  (1, 'B9407F30-F5F8-466E-AFF9-25556B57FE6D', 4261, 1, 'Hall A entrance', 1),
  (2, 'B9407F30-F5F8-466E-AFF9-25556B57FE6D', 4262, 1, 'Main stage', 2);

CREATE TABLE BeaconMessageLog (_id INTEGER PRIMARY KEY AUTOINCREMENT, MessageID INTEGER NOT NULL, SentAt TEXT NOT NULL);
INSERT INTO BeaconMessageLog (MessageID, SentAt) VALUES (1, '1804932000');

-- 44 columns, read by name (BoothModel.COLUMNS; written here in that order). MapID is text holding the
-- map's number; BoothLabel is the booth number.
CREATE TABLE Booth (_id INTEGER PRIMARY KEY, BoothID INTEGER NOT NULL UNIQUE, CoID INTEGER NOT NULL, ExhibitorID INTEGER,
  ExhibitorName TEXT NOT NULL, BoothLabel TEXT, MapID TEXT, Description TEXT, LogoURL TEXT, Email TEXT, Phone TEXT,
  Website TEXT, Fax TEXT, Address1 TEXT, Address2 TEXT, City TEXT, State TEXT, Zip TEXT, Country TEXT, ContactName TEXT,
  ContactTitle TEXT, ContactEmail TEXT, ContactPhone TEXT, ListingLevel INTEGER, Facebook TEXT, Twitter TEXT,
  LinkedIn TEXT, YouTube TEXT, Instagram TEXT, SquareImage TEXT, BannerImage TEXT, VideoURL TEXT, Keywords TEXT,
  ProductCategories TEXT, BoothX INTEGER, BoothY INTEGER, BoothWidth INTEGER, BoothHeight INTEGER, SortOrder INTEGER,
  IsHighlighted INTEGER NOT NULL DEFAULT 0, IsFavorite INTEGER NOT NULL DEFAULT 0,
  IsFavoriteonDevice INTEGER NOT NULL DEFAULT 0, IsVisitedOnDevice INTEGER NOT NULL DEFAULT 0, SavedNote TEXT);
INSERT INTO Booth VALUES
  (1, 201, 3001, 3001, 'Anchor Robotics', '101', '1', 'Robots that load and unload cargo ships.',
   'https://www.events.example/logos/anchor.png', 'info@anchor.example', '503-555-0101', 'https://anchor.example', NULL,
   '1 Dock St', NULL, 'Portland', 'OR', '97201', 'USA', 'Dana Reyes', 'Sales Lead', 'dana@anchor.example',
   '503-555-0111', 3, NULL, '@anchorbots', NULL, NULL, NULL, NULL, NULL, NULL, 'robots cargo automation',
   'Automation, Cargo handling', 120, 80, 40, 30, 1, 1, 0, 0, 0, NULL),
  (2, 202, 3002, 3002, 'Beacon Lights', '102', '1', 'Marine lighting and signal systems.',
   'https://www.events.example/logos/beacon.png', 'hello@beaconlights.example', '503-555-0102',
   'https://beaconlights.example', NULL, '22 Pier Rd', NULL, 'Seattle', 'WA', '98101', 'USA', 'Lee Park', 'Engineer',
   'lee@beaconlights.example', '503-555-0112', 2, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'lights signals',
   'Equipment, Lighting', 170, 80, 40, 30, 2, 0, 0, 0, 0, NULL),
  (3, 203, 3003, 3003, 'Current Energy', '201', '2', 'Tidal power generators.',
   'https://www.events.example/logos/current.png', 'contact@current.example', '503-555-0103',
   'https://current.example', NULL, '5 River Way', NULL, 'Tacoma', 'WA', '98402', 'USA', 'Sam Ortiz', 'CEO',
   'sam@current.example', '503-555-0113', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'energy tidal',
   'Equipment, Power', 60, 140, 40, 30, 3, 0, 0, 0, 0, NULL),
  (4, 204, 3004, 3004, 'Dockside Software', '202', '2', 'Port logistics software.',
   'https://www.events.example/logos/dockside.png', 'team@dockside.example', '503-555-0104',
   'https://dockside.example', NULL, '9 Harbor Blvd', NULL, 'Portland', 'OR', '97209', 'USA', 'Kim Chen', 'CTO',
   'kim@dockside.example', '503-555-0114', 2, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'software logistics',
   'Automation, Software', 110, 140, 40, 30, 4, 1, 0, 0, 0, 'Ask about the berth demo');

CREATE TABLE ExhibitorCategory (BoothID INTEGER NOT NULL, ExhibitorName TEXT, BoothLabel TEXT, ProdCatID INTEGER,
  ProdCatName TEXT, SubProdCatID INTEGER, SubProdCatName TEXT);
INSERT INTO ExhibitorCategory VALUES
  (201, 'Anchor Robotics', '101', 10, 'Automation', 101, 'Cargo handling'),
  (204, 'Dockside Software', '202', 10, 'Automation', 102, 'Software'),
  (202, 'Beacon Lights', '102', 20, 'Equipment', 201, 'Lighting'),
  (203, 'Current Energy', '201', 20, 'Equipment', 202, 'Power');

CREATE TABLE MediaLibrary (_id INTEGER PRIMARY KEY, CoID INTEGER NOT NULL, BoothID INTEGER NOT NULL,
  ExternalAssetID TEXT NOT NULL, ExternalAssetType TEXT NOT NULL, Title TEXT, DateAdded TEXT);
INSERT INTO MediaLibrary VALUES
  (1, 3001, 201, 'anchor-demo', 'Video', 'Anchor Robotics demo', '2027-02-10 9:30:00.0'),
  (2, 3003, 203, 'tidal-tour', 'Video', 'Inside a tidal generator', '2027-02-12 14:05:00.0');

-- Read by name (ProductModel.COLUMNS), joined to Booth on BoothID for ExhibitorName and BoothLabel.
CREATE TABLE Product (ProductID INTEGER PRIMARY KEY, BoothID INTEGER, Name TEXT, Description TEXT, ShortDescription TEXT,
  ImageURL TEXT, ThumbnailURL TEXT, VideoURL TEXT, URL TEXT, Email TEXT, Phone TEXT, SortOrder INTEGER);
INSERT INTO Product VALUES
  (401, 201, 'CraneBot 3', 'An autonomous crane arm for container ships.', 'Autonomous crane arm',
   'https://www.events.example/products/cranebot.jpg', 'https://www.events.example/products/cranebot-thumb.jpg', NULL,
   'https://anchor.example/cranebot', 'info@anchor.example', '503-555-0101', 1),
  (402, 202, 'StormLamp', 'A signal lamp that stays lit in any weather.', 'All-weather signal lamp',
   'https://www.events.example/products/stormlamp.jpg', 'https://www.events.example/products/stormlamp-thumb.jpg', NULL,
   'https://beaconlights.example/stormlamp', 'hello@beaconlights.example', '503-555-0102', 2),
  (403, 204, 'BerthPlanner', 'Plans berths and cranes for a whole port.', 'Port planning software',
   'https://www.events.example/products/berthplanner.jpg', 'https://www.events.example/products/berthplanner-thumb.jpg',
   NULL, 'https://dockside.example/berthplanner', 'team@dockside.example', '503-555-0104', 3);

CREATE TABLE ProductType (ProductTypeID INTEGER NOT NULL, ProductTypeName TEXT, ProductID INTEGER NOT NULL, ImageName TEXT);
INSERT INTO ProductType VALUES
  (1, 'Hardware', 401, 'hardware'),
  (1, 'Hardware', 402, 'hardware'),
  (2, 'Software', 403, 'software');

-- 24 columns in the order SessionModel's mapper reads them. Dates as 'Tuesday, 9 March 2027',
-- times as '9:00 AM'.
CREATE TABLE Session (SessionID INTEGER NOT NULL UNIQUE, SessionNumber TEXT, Title TEXT NOT NULL, Description TEXT,
  RoomNumber TEXT, SessionDate TEXT NOT NULL, StartTime TEXT NOT NULL, EndTime TEXT NOT NULL, SessionType TEXT,
  Sponsor TEXT, SponsorImage TEXT, IsFavorite INTEGER DEFAULT 0, DateSortID INTEGER, TimeSortID INTEGER,
  IsFavoriteonDevice INTEGER NOT NULL DEFAULT 0, _id INTEGER PRIMARY KEY, MapID INTEGER NOT NULL DEFAULT 0,
  SessionRoomX INTEGER, SessionRoomY INTEGER, SavedNote TEXT, IsRegistered INTEGER NOT NULL DEFAULT 0,
  IsQAEnabled INTEGER NOT NULL DEFAULT 0, DetailHTML TEXT, ParentSessionID INTEGER NOT NULL DEFAULT 0);
INSERT INTO Session VALUES
  (5001, 'K1', 'Opening Keynote', 'The year ahead for ports.', 'Main Stage', 'Tuesday, 9 March 2027', '9:00 AM',
   '10:00 AM', 'Keynote', 'Anchor Robotics', NULL, 0, 1, 900, 0, 1, 1, 200, 60, NULL, 0, 1,
   '<p>The year ahead for ports.</p>', 0),
  (5002, 'W1', 'Automation Workshop', 'Hands-on automation sessions.', '201', 'Tuesday, 9 March 2027',
   '10:30 AM', '12:30 PM', 'Workshop', NULL, NULL, 0, 1, 1030, 0, 2, 2, 90, 150, NULL, 1, 0,
   '<p>Three short hands-on sessions.</p>', 0),
  (5003, 'W1a', 'Robot Cranes Up Close', 'Part one of the workshop.', '201', 'Tuesday, 9 March 2027',
   '10:30 AM', '11:15 AM', 'Workshop', NULL, NULL, 0, 1, 1030, 0, 3, 2, 90, 150, NULL, 0, 0,
   '<p>Part one.</p>', 5002),
  (5004, 'W1b', 'Planning Software Lab', 'Part two of the workshop.', '201', 'Tuesday, 9 March 2027',
   '11:30 AM', '12:30 PM', 'Workshop', NULL, NULL, 0, 1, 1130, 0, 4, 2, 90, 150, 'Bring a laptop', 0, 0,
   '<p>Part two.</p>', 5002),
  (5005, 'P1', 'Tidal Power Panel', 'Experts discuss tidal energy.', '105', 'Wednesday, 10 March 2027',
   '2:00 PM', '3:00 PM', 'Panel', 'Current Energy', NULL, 0, 2, 1400, 0, 5, 1, 150, 40, NULL, 0, 1,
   '<p>Experts discuss tidal energy.</p>', 0);

-- One row per session of a track, read by name (TrackModel.COLUMNS; the lists group by TrackID).
-- StartTime and EndTime as numbers like the sessions' TimeSortID (900 = 9:00 AM).
CREATE TABLE Tracks (TrackID INTEGER NOT NULL, SessionID INTEGER NOT NULL, Name TEXT NOT NULL, Date TEXT, DayID INTEGER,
  StartTime INTEGER, EndTime INTEGER);
INSERT INTO Tracks VALUES
  (1, 5001, 'Automation', 'Tuesday, 9 March 2027', 1, 900, 1000),
  (1, 5002, 'Automation', 'Tuesday, 9 March 2027', 1, 1030, 1230),
  (2, 5005, 'Energy', 'Wednesday, 10 March 2027', 2, 1400, 1500);

-- Read by name (SessionSpeakerModel.COLUMNS); Name is the whole name, Bio is HTML.
CREATE TABLE SessionSpeaker (SpeakerID INTEGER PRIMARY KEY, CoID INTEGER, BoothID INTEGER, Name TEXT, Title TEXT,
  Company TEXT, Bio TEXT, Image TEXT, Email TEXT, Phone TEXT, Website TEXT);
INSERT INTO SessionSpeaker VALUES
  (601, NULL, NULL, 'Alex Morgan', 'Harbor Master', 'Port of Portland', '<p>Alex runs the port.</p>',
   'https://www.events.example/speakers/morgan.jpg', NULL, NULL, NULL),
  (602, 3001, 201, 'Dana Reyes', 'Sales Lead', 'Anchor Robotics', '<p>Dana builds cranes.</p>',
   'https://www.events.example/speakers/reyes.jpg', 'dana@anchor.example', NULL, 'https://anchor.example'),
  (603, 3003, 203, 'Sam Ortiz', 'CEO', 'Current Energy', '<p>Sam founded Current Energy.</p>',
   'https://www.events.example/speakers/ortiz.jpg', NULL, NULL, 'https://current.example');

CREATE TABLE map (MapID INTEGER PRIMARY KEY, MapWidth INTEGER, MapHeight INTEGER, ZoomLevel INTEGER,
  IsVisible INTEGER, MapName TEXT NOT NULL, MapFile TEXT, SortOrder INTEGER);
INSERT INTO map VALUES
  (1, 1024, 768, 3, 1, 'Hall A', 'hall-a.png', 1),
  (2, 1024, 768, 3, 1, 'Hall B', 'hall-b.png', 2);

CREATE TABLE PressRelease (PRID INTEGER PRIMARY KEY, CoID INTEGER NOT NULL, PRTitle TEXT, PRDate TEXT,
  ExhibitorName TEXT, Body TEXT, Url TEXT, PRDateSortID INTEGER);
INSERT INTO PressRelease VALUES
  (701, 3001, 'Anchor Robotics unveils CraneBot 3', '2027-02-20', 'Anchor Robotics',
   '<p>CraneBot 3 loads a ship twice as fast.</p>', 'https://www.pressreleases.example/701', 20270220),
  (702, 3003, 'Current Energy opens tidal farm', '2027-03-01', 'Current Energy',
   '<p>The new farm powers 10,000 homes.</p>', 'https://www.pressreleases.example/702', 20270301);

CREATE TABLE ShowSpecials (SSID INTEGER PRIMARY KEY, ExhibitorID INTEGER NOT NULL, ExhibitorName TEXT, SSTitle TEXT,
  SSDescription TEXT, SSImage TEXT, SSURL TEXT, SSTimeSortID INTEGER);
INSERT INTO ShowSpecials VALUES
  (801, 202, 'Beacon Lights', '20% off StormLamp', 'Show attendees save 20% on StormLamp orders.',
   'https://www.showspecials.example/801.jpg', 'https://www.showspecials.example/801', 1),
  (802, 204, 'Dockside Software', 'Free BerthPlanner trial', 'A 90-day trial for every visitor.',
   'https://www.showspecials.example/802.jpg', 'https://www.showspecials.example/802', 2);

-- LinkURL holds the page HTML of each menu entry (a NativeContentPage shows it; PDF links under
-- custom/mobile in it are collected for download). A drawer NativeContentPage opens the menu whose
-- MenuID is its Navigation _id.
CREATE TABLE PublicMenu (MenuID INTEGER PRIMARY KEY, ParentID INTEGER, Title TEXT, Description TEXT, IconURL TEXT,
  LinkURL TEXT, SortOrder INTEGER);
INSERT INTO PublicMenu VALUES
  (22, 0, 'Visitor Guide', 'Everything you need on site.', NULL,
   '<h1>Visitor Guide</h1><p>Doors open at 8:00 AM. <a href="https://www.events.example/custom/mobile/4261/floorplan.pdf">Floor plan (PDF)</a></p>', 1),
  (23, 22, 'Getting There', 'Transit, parking and directions.', NULL,
   '<h1>Getting There</h1><p>Take the Red Line to Harbor Station.</p>', 1);

-- Planner entries, read by name (Schedule.COLUMNS); written on the device and by the appointment
-- sync. Times as 'yyyy/MM/dd h:mm:ss a'; TableType 'Appointment', 'MobileAppointment' or
-- 'MyAppointment'; ID is the server id (entries made on the device count down from 0), unique per
-- TableType, so the sync's save of the server's list replaces the row it names.
CREATE TABLE Appointment (_id INTEGER PRIMARY KEY AUTOINCREMENT, ID INTEGER, TableType TEXT, Title TEXT,
  StartTime TEXT, EndTime TEXT, BoothID INTEGER, Status INTEGER, Notes TEXT, ContactID INTEGER, Message TEXT,
  ContactName TEXT, RequesterName TEXT, Description TEXT, Location TEXT, DefaultMessage TEXT, Reminder TEXT,
  EventID INTEGER, IsFeatured INTEGER NOT NULL DEFAULT 0, Success INTEGER NOT NULL DEFAULT 0,
  Synced INTEGER NOT NULL DEFAULT 0, UNIQUE (ID, TableType));
INSERT INTO Appointment (ID, TableType, Title, StartTime, EndTime, BoothID, Status, Notes, Description, Location, EventID, Synced)
VALUES (7001, 'MyAppointment', 'Walk Hall B', '2027/03/10 11:00:00 AM', '2027/03/10 11:30:00 AM', NULL, 1,
  'Start at Current Energy', 'See the tidal generators', 'Hall B', 1042, 1);
