-- Sample data of the backend stand-in: a small, fictional police phonebook. The stand-in builds
-- database.db from this file when it starts. All names, numbers and addresses are made up.

CREATE TABLE main_category (main_id INTEGER PRIMARY KEY, main_title TEXT, main_title_bangla TEXT, main_manual_id INTEGER, main_image TEXT, main_header TEXT, main_header_bangla TEXT, main_description TEXT);
CREATE TABLE sub_category (sub_id INTEGER PRIMARY KEY, sub_manual_id INTEGER, main_id INTEGER, sub_title TEXT, sub_title_bangla TEXT, sub_header TEXT, sub_header_bangla TEXT, sub_image TEXT, sub_description TEXT);
CREATE TABLE sub_category_2 (sub_id_2 INTEGER PRIMARY KEY, sub_manual_id_2 INTEGER, main_id INTEGER, sub_id INTEGER, sub_title_2 TEXT, sub_title_bangla_2 TEXT, sub_header_2 TEXT, sub_header_bangla_2 TEXT, sub_image_2 TEXT, sub_description_2 TEXT);
CREATE TABLE sub_category_3 (sub_id_3 INTEGER PRIMARY KEY, sub_manual_id_3 INTEGER, main_id INTEGER, sub_id INTEGER, sub_id_2 INTEGER, sub_title_3 TEXT, sub_title_bangla_3 TEXT, sub_header_3 TEXT, sub_header_bangla_3 TEXT, sub_image_3 TEXT, sub_description_3 TEXT);
CREATE TABLE sub_category_4 (sub_id_4 INTEGER PRIMARY KEY, sub_manual_id_4 INTEGER, main_id INTEGER, sub_id INTEGER, sub_id_2 INTEGER, sub_id_3 INTEGER, sub_title_4 TEXT, sub_title_bangla_4 TEXT, sub_header_4 TEXT, sub_header_bangla_4 TEXT, sub_image_4 TEXT, sub_description_4 TEXT);
CREATE TABLE sub_category_5 (sub_id_5 INTEGER PRIMARY KEY, sub_manual_id_5 INTEGER, main_id INTEGER, sub_id INTEGER, sub_id_2 INTEGER, sub_id_3 INTEGER, sub_id_4 INTEGER, sub_title_5 TEXT, sub_title_bangla_5 TEXT, sub_header_5 TEXT, sub_header_bangla_5 TEXT, sub_image_5 TEXT, sub_description_5 TEXT);
CREATE TABLE final_data (final_id INTEGER PRIMARY KEY, final_manual_id INTEGER, main_id INTEGER, sub_id INTEGER, sub_id_2 INTEGER, sub_id_3 INTEGER, sub_id_4 INTEGER, sub_id_5 INTEGER, final_title TEXT, final_title_bangla TEXT, final_header TEXT, final_header_bangla TEXT, final_image TEXT, final_description TEXT, final_demo TEXT, final_extra TEXT, final_data TEXT, final_status TEXT, favorite TEXT);
CREATE TABLE more_info (info_id INTEGER PRIMARY KEY, developer_name TEXT, developer_Status TEXT, welcome_message TEXT, info_extra TEXT, info_demo TEXT, ads_app_name TEXT, ads_app_link TEXT, ads_app_description TEXT, ads_app_extra TEXT);
CREATE TABLE ad_unit (ad_id INTEGER PRIMARY KEY, admob_status TEXT, fb_status TEXT, ads_click_count INTEGER, admob_app_id TEXT, admob_banner TEXT, admob_interstitial TEXT, admob_native TEXT, admob_reward TEXT, fb_banner TEXT, fb_interstitial TEXT, fb_native TEXT, fb_reward TEXT);
CREATE TABLE update_menu (version_id INTEGER PRIMARY KEY, db_version_name TEXT, app_version_code TEXT, app_package_name TEXT);
CREATE TABLE more_apps (app_id TEXT, app_id_manual TEXT, app_title TEXT, app_description TEXT, app_image TEXT, app_link TEXT, app_extra TEXT, app_demo TEXT);

INSERT INTO main_category VALUES (1, 'Police Headquarters', 'পুলিশ সদর দপ্তর', 1, 'police_office', 'Central offices', 'কেন্দ্রীয় দপ্তর', 'Offices of the force''s command');
INSERT INTO main_category VALUES (2, 'Metropolitan Police', 'মেট্রোপলিটন পুলিশ', 2, 'police_station', 'City police', 'নগর পুলিশ', 'Divisions and stations of the city');
INSERT INTO main_category VALUES (3, 'Range Police', 'রেঞ্জ পুলিশ', 3, 'police_unit', '', '', 'Districts, circles and stations');
INSERT INTO main_category VALUES (4, 'Special Units', 'বিশেষ ইউনিট', 4, 'police_officer', 'Units', 'ইউনিট', 'Highway and river police');

INSERT INTO sub_category VALUES (1, 1, 1, 'Inspector General''s Office', 'মহাপরিদর্শকের কার্যালয়', 'Command', 'কমান্ড', 'police_office', 'Office of the head of the force');
INSERT INTO sub_category VALUES (2, 2, 1, 'Administration Wing', 'প্রশাসন শাখা', '', '', 'police_office', 'Personnel and logistics');
INSERT INTO sub_category VALUES (3, 1, 2, 'North Metro Police', 'উত্তর মেট্রো পুলিশ', 'North', 'উত্তর', 'police_station', 'Divisions of the north');
INSERT INTO sub_category VALUES (4, 2, 2, 'South Metro Police', 'দক্ষিণ মেট্রো পুলিশ', 'South', 'দক্ষিণ', 'police_station', 'Control room of the south');
INSERT INTO sub_category VALUES (5, 1, 3, 'East Range', 'পূর্ব রেঞ্জ', '', '', 'police_unit', 'Districts of the east');
INSERT INTO sub_category VALUES (6, 1, 4, 'Highway Police', 'হাইওয়ে পুলিশ', 'Highway', 'হাইওয়ে', 'police_unit', 'Patrols of the main roads');
INSERT INTO sub_category VALUES (7, 2, 4, 'River Police', 'নৌ পুলিশ', 'River', 'নৌ', 'police_unit', 'Patrols of the rivers');

INSERT INTO sub_category_2 VALUES (1, 1, 2, 3, 'North Division Office', 'উত্তর বিভাগ কার্যালয়', '', '', 'police_office', 'Office of the division');
INSERT INTO sub_category_2 VALUES (2, 2, 2, 3, 'Lakeside Division', 'লেকসাইড বিভাগ', 'Division', 'বিভাগ', 'police_station', 'Stations of the lakeside');
INSERT INTO sub_category_2 VALUES (3, 1, 3, 5, 'Hillview District', 'হিলভিউ জেলা', 'District', 'জেলা', 'police_unit', 'Circles of the district');

INSERT INTO sub_category_3 VALUES (1, 1, 2, 3, 2, 'Lakeside Police Station', 'লেকসাইড থানা', '', '', 'police_station', 'Station of the lakeside');
INSERT INTO sub_category_3 VALUES (2, 1, 3, 5, 3, 'Hillview Circles', 'হিলভিউ সার্কেল', 'Circles', 'সার্কেল', 'police_unit', 'Circles of Hillview');

INSERT INTO sub_category_4 VALUES (1, 1, 3, 5, 3, 2, 'Hillview Sadar Circle', 'হিলভিউ সদর সার্কেল', 'Circle', 'সার্কেল', 'police_unit', 'Stations of the sadar circle');
INSERT INTO sub_category_4 VALUES (2, 2, 3, 5, 3, 2, 'Hillview Rural Circle', 'হিলভিউ গ্রামীণ সার্কেল', '', '', 'police_office', 'Office of the rural circle');

INSERT INTO sub_category_5 VALUES (1, 1, 3, 5, 3, 2, 1, 'Hillview Model Thana', 'হিলভিউ মডেল থানা', 'Thana', 'থানা', 'police_station', 'Model station of Hillview');
INSERT INTO sub_category_5 VALUES (2, 2, 3, 5, 3, 2, 1, 'Greenfield Thana', 'গ্রীনফিল্ড থানা', '', '', 'police_station', 'Station of Greenfield');

INSERT INTO final_data VALUES (1, 1, 1, 1, 1, 1, 1, 1, 'Karim Rahman', 'করিম রহমান', 'Additional Superintendent', 'অতিরিক্ত পুলিশ সুপার', 'police_office', 'Inspector General''s Office', '01700-000001', '02-0000001', '02-0000101', 'karim.rahman@police.example', '0');
INSERT INTO final_data VALUES (2, 2, 1, 1, 1, 1, 1, 1, 'Salma Khan', 'সালমা খান', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_office', 'Inspector General''s Office', '01700-000002', '02-0000002', '', '', '0');
INSERT INTO final_data VALUES (3, 3, 1, 1, 1, 1, 1, 1, 'Nasrin Chowdhury', 'নাসরিন চৌধুরী', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_office', 'Inspector General''s Office', '01700-000003', '', '', 'nasrin.chowdhury@police.example', '0');
INSERT INTO final_data VALUES (4, 4, 1, 1, 1, 1, 1, 1, 'Farhan Sarkar', 'ফারহান সরকার', 'Superintendent of Police', 'পুলিশ সুপার', 'police_office', 'Inspector General''s Office', '', '02-0000004', '', 'farhan.sarkar@police.example', '0');
INSERT INTO final_data VALUES (5, 5, 1, 1, 1, 1, 1, 1, 'Tanvir Ahmed', 'তানভীর আহমেদ', 'Assistant Superintendent', 'সহকারী পুলিশ সুপার', 'police_office', 'Inspector General''s Office', '01700-000005', '02-0000005', '02-0000105', 'tanvir.ahmed@police.example', '0');
INSERT INTO final_data VALUES (6, 6, 1, 1, 1, 1, 1, 1, 'Shirin Islam', 'শিরিন ইসলাম', 'Inspector', 'পরিদর্শক', 'police_office', 'Inspector General''s Office', '01700-000006', '', '', 'shirin.islam@police.example', '0');
INSERT INTO final_data VALUES (7, 1, 1, 2, 1, 1, 1, 1, 'Jamal Hossain', 'জামাল হোসেন', 'Superintendent of Police', 'পুলিশ সুপার', 'police_office', 'Administration Wing', '01700-000007', '02-0000007', '', '', '0');
INSERT INTO final_data VALUES (8, 2, 1, 2, 1, 1, 1, 1, 'Rubina Rahman', 'রুবিনা রহমান', 'Assistant Superintendent', 'সহকারী পুলিশ সুপার', 'police_office', 'Administration Wing', '01700-000008', '02-0000008', '', 'rubina.rahman@police.example', '0');
INSERT INTO final_data VALUES (9, 3, 1, 2, 1, 1, 1, 1, 'Habib Khan', 'হাবিব খান', 'Inspector', 'পরিদর্শক', 'police_office', 'Administration Wing', '01700-000009', '', '02-0000109', 'habib.khan@police.example', '0');
INSERT INTO final_data VALUES (10, 4, 1, 2, 1, 1, 1, 1, 'Arif Chowdhury', 'আরিফ চৌধুরী', 'Duty Officer', 'ডিউটি অফিসার', 'police_office', 'Administration Wing', '01700-000010', '02-0000010', '', 'arif.chowdhury@police.example', '0');
INSERT INTO final_data VALUES (11, 5, 1, 2, 1, 1, 1, 1, 'Mita Sarkar', 'মিতা সরকার', 'Additional Superintendent', 'অতিরিক্ত পুলিশ সুপার', 'police_office', 'Administration Wing', '01700-000011', '02-0000011', '', 'mita.sarkar@police.example', '0');
INSERT INTO final_data VALUES (12, 6, 1, 2, 1, 1, 1, 1, 'Sohel Ahmed', 'সোহেল আহমেদ', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_office', 'Administration Wing', '01700-000012', '', '', '', '0');
INSERT INTO final_data VALUES (13, 1, 2, 3, 1, 1, 1, 1, 'Lipi Islam', 'লিপি ইসলাম', 'Duty Officer', 'ডিউটি অফিসার', 'police_office', 'North Division Office', '', '02-0000013', '02-0000113', 'lipi.islam@police.example', '0');
INSERT INTO final_data VALUES (14, 2, 2, 3, 1, 1, 1, 1, 'Kamal Hossain', 'কামাল হোসেন', 'Additional Superintendent', 'অতিরিক্ত পুলিশ সুপার', 'police_office', 'North Division Office', '01700-000014', '02-0000014', '', 'kamal.hossain@police.example', '0');
INSERT INTO final_data VALUES (15, 3, 2, 3, 1, 1, 1, 1, 'Nadia Rahman', 'নাদিয়া রহমান', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_office', 'North Division Office', '01700-000015', '', '', 'nadia.rahman@police.example', '0');
INSERT INTO final_data VALUES (16, 4, 2, 3, 1, 1, 1, 1, 'Imran Khan', 'ইমরান খান', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_office', 'North Division Office', '01700-000016', '02-0000016', '', 'imran.khan@police.example', '0');
INSERT INTO final_data VALUES (17, 5, 2, 3, 1, 1, 1, 1, 'Ruma Chowdhury', 'রুমা চৌধুরী', 'Superintendent of Police', 'পুলিশ সুপার', 'police_office', 'North Division Office', '01700-000017', '02-0000017', '02-0000117', '', '0');
INSERT INTO final_data VALUES (18, 1, 2, 3, 2, 1, 1, 1, 'Babul Sarkar', 'বাবুল সরকার', 'Inspector', 'পরিদর্শক', 'police_station', 'Lakeside Police Station', '01700-000018', '', '', 'babul.sarkar@police.example', '0');
INSERT INTO final_data VALUES (19, 2, 2, 3, 2, 1, 1, 1, 'Rahim Ahmed', 'রহিম আহমেদ', 'Duty Officer', 'ডিউটি অফিসার', 'police_station', 'Lakeside Police Station', '01700-000019', '02-0000019', '', 'rahim.ahmed@police.example', '0');
INSERT INTO final_data VALUES (20, 3, 2, 3, 2, 1, 1, 1, 'Karim Islam', 'করিম ইসলাম', 'Additional Superintendent', 'অতিরিক্ত পুলিশ সুপার', 'police_station', 'Lakeside Police Station', '01700-000020', '02-0000020', '', 'karim.islam@police.example', '0');
INSERT INTO final_data VALUES (21, 4, 2, 3, 2, 1, 1, 1, 'Salma Hossain', 'সালমা হোসেন', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_station', 'Lakeside Police Station', '01700-000021', '', '02-0000121', 'salma.hossain@police.example', '0');
INSERT INTO final_data VALUES (22, 5, 2, 3, 2, 1, 1, 1, 'Nasrin Rahman', 'নাসরিন রহমান', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_station', 'Lakeside Police Station', '', '02-0000022', '', '', '0');
INSERT INTO final_data VALUES (23, 6, 2, 3, 2, 1, 1, 1, 'Farhan Khan', 'ফারহান খান', 'Superintendent of Police', 'পুলিশ সুপার', 'police_station', 'Lakeside Police Station', '01700-000023', '02-0000023', '', 'farhan.khan@police.example', '0');
INSERT INTO final_data VALUES (24, 1, 2, 4, 1, 1, 1, 1, 'Tanvir Chowdhury', 'তানভীর চৌধুরী', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_station', 'South Metro Police', '01700-000024', '', '', 'tanvir.chowdhury@police.example', '0');
INSERT INTO final_data VALUES (25, 2, 2, 4, 1, 1, 1, 1, 'Shirin Sarkar', 'শিরিন সরকার', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_station', 'South Metro Police', '01700-000025', '02-0000025', '02-0000125', 'shirin.sarkar@police.example', '0');
INSERT INTO final_data VALUES (26, 3, 2, 4, 1, 1, 1, 1, 'Jamal Ahmed', 'জামাল আহমেদ', 'Superintendent of Police', 'পুলিশ সুপার', 'police_station', 'South Metro Police', '01700-000026', '02-0000026', '', 'jamal.ahmed@police.example', '0');
INSERT INTO final_data VALUES (27, 4, 2, 4, 1, 1, 1, 1, 'Rubina Islam', 'রুবিনা ইসলাম', 'Assistant Superintendent', 'সহকারী পুলিশ সুপার', 'police_station', 'South Metro Police', '01700-000027', '', '', '', '0');
INSERT INTO final_data VALUES (28, 5, 2, 4, 1, 1, 1, 1, 'Habib Hossain', 'হাবিব হোসেন', 'Inspector', 'পরিদর্শক', 'police_station', 'South Metro Police', '01700-000028', '02-0000028', '', 'habib.hossain@police.example', '0');
INSERT INTO final_data VALUES (29, 1, 3, 5, 3, 2, 2, 1, 'Arif Rahman', 'আরিফ রহমান', 'Additional Superintendent', 'অতিরিক্ত পুলিশ সুপার', 'police_office', 'Hillview Rural Circle', '01700-000029', '02-0000029', '02-0000129', 'arif.rahman@police.example', '0');
INSERT INTO final_data VALUES (30, 2, 3, 5, 3, 2, 2, 1, 'Mita Khan', 'মিতা খান', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_office', 'Hillview Rural Circle', '01700-000030', '', '', 'mita.khan@police.example', '0');
INSERT INTO final_data VALUES (31, 3, 3, 5, 3, 2, 2, 1, 'Sohel Chowdhury', 'সোহেল চৌধুরী', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_office', 'Hillview Rural Circle', '', '02-0000031', '', 'sohel.chowdhury@police.example', '0');
INSERT INTO final_data VALUES (32, 4, 3, 5, 3, 2, 2, 1, 'Lipi Sarkar', 'লিপি সরকার', 'Superintendent of Police', 'পুলিশ সুপার', 'police_office', 'Hillview Rural Circle', '01700-000032', '02-0000032', '', '', '0');
INSERT INTO final_data VALUES (33, 5, 3, 5, 3, 2, 2, 1, 'Kamal Ahmed', 'কামাল আহমেদ', 'Assistant Superintendent', 'সহকারী পুলিশ সুপার', 'police_office', 'Hillview Rural Circle', '01700-000033', '', '02-0000133', 'kamal.ahmed@police.example', '0');
INSERT INTO final_data VALUES (34, 1, 3, 5, 3, 2, 1, 1, 'Nadia Islam', 'নাদিয়া ইসলাম', 'Duty Officer', 'ডিউটি অফিসার', 'police_station', 'Hillview Model Thana', '01700-000034', '02-0000034', '', 'nadia.islam@police.example', '0');
INSERT INTO final_data VALUES (35, 2, 3, 5, 3, 2, 1, 1, 'Imran Hossain', 'ইমরান হোসেন', 'Additional Superintendent', 'অতিরিক্ত পুলিশ সুপার', 'police_station', 'Hillview Model Thana', '01700-000035', '02-0000035', '', 'imran.hossain@police.example', '0');
INSERT INTO final_data VALUES (36, 3, 3, 5, 3, 2, 1, 1, 'Ruma Rahman', 'রুমা রহমান', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_station', 'Hillview Model Thana', '01700-000036', '', '', 'ruma.rahman@police.example', '0');
INSERT INTO final_data VALUES (37, 4, 3, 5, 3, 2, 1, 1, 'Babul Khan', 'বাবুল খান', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_station', 'Hillview Model Thana', '01700-000037', '02-0000037', '02-0000137', '', '0');
INSERT INTO final_data VALUES (38, 5, 3, 5, 3, 2, 1, 1, 'Rahim Chowdhury', 'রহিম চৌধুরী', 'Superintendent of Police', 'পুলিশ সুপার', 'police_station', 'Hillview Model Thana', '01700-000038', '02-0000038', '', 'rahim.chowdhury@police.example', '0');
INSERT INTO final_data VALUES (39, 6, 3, 5, 3, 2, 1, 1, 'Karim Sarkar', 'করিম সরকার', 'Assistant Superintendent', 'সহকারী পুলিশ সুপার', 'police_station', 'Hillview Model Thana', '01700-000039', '', '', 'karim.sarkar@police.example', '0');
INSERT INTO final_data VALUES (40, 1, 3, 5, 3, 2, 1, 2, 'Salma Ahmed', 'সালমা আহমেদ', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_station', 'Greenfield Thana', '', '02-0000040', '', 'salma.ahmed@police.example', '0');
INSERT INTO final_data VALUES (41, 2, 3, 5, 3, 2, 1, 2, 'Nasrin Islam', 'নাসরিন ইসলাম', 'Superintendent of Police', 'পুলিশ সুপার', 'police_station', 'Greenfield Thana', '01700-000041', '02-0000041', '02-0000141', 'nasrin.islam@police.example', '0');
INSERT INTO final_data VALUES (42, 3, 3, 5, 3, 2, 1, 2, 'Farhan Hossain', 'ফারহান হোসেন', 'Assistant Superintendent', 'সহকারী পুলিশ সুপার', 'police_station', 'Greenfield Thana', '01700-000042', '', '', '', '0');
INSERT INTO final_data VALUES (43, 4, 3, 5, 3, 2, 1, 2, 'Tanvir Rahman', 'তানভীর রহমান', 'Inspector', 'পরিদর্শক', 'police_station', 'Greenfield Thana', '01700-000043', '02-0000043', '', 'tanvir.rahman@police.example', '0');
INSERT INTO final_data VALUES (44, 5, 3, 5, 3, 2, 1, 2, 'Shirin Khan', 'শিরিন খান', 'Duty Officer', 'ডিউটি অফিসার', 'police_station', 'Greenfield Thana', '01700-000044', '02-0000044', '', 'shirin.khan@police.example', '0');
INSERT INTO final_data VALUES (45, 6, 3, 5, 3, 2, 1, 2, 'Jamal Chowdhury', 'জামাল চৌধুরী', 'Additional Superintendent', 'অতিরিক্ত পুলিশ সুপার', 'police_station', 'Greenfield Thana', '01700-000045', '', '02-0000145', 'jamal.chowdhury@police.example', '0');
INSERT INTO final_data VALUES (46, 1, 4, 6, 1, 1, 1, 1, 'Rubina Sarkar', 'রুবিনা সরকার', 'Inspector', 'পরিদর্শক', 'police_unit', 'Highway Police', '01700-000046', '02-0000046', '', 'rubina.sarkar@police.example', '0');
INSERT INTO final_data VALUES (47, 2, 4, 6, 1, 1, 1, 1, 'Habib Ahmed', 'হাবিব আহমেদ', 'Duty Officer', 'ডিউটি অফিসার', 'police_unit', 'Highway Police', '01700-000047', '02-0000047', '', '', '0');
INSERT INTO final_data VALUES (48, 3, 4, 6, 1, 1, 1, 1, 'Arif Islam', 'আরিফ ইসলাম', 'Additional Superintendent', 'অতিরিক্ত পুলিশ সুপার', 'police_unit', 'Highway Police', '01700-000048', '', '', 'arif.islam@police.example', '0');
INSERT INTO final_data VALUES (49, 4, 4, 6, 1, 1, 1, 1, 'Mita Hossain', 'মিতা হোসেন', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_unit', 'Highway Police', '', '02-0000049', '02-0000149', 'mita.hossain@police.example', '0');
INSERT INTO final_data VALUES (50, 5, 4, 6, 1, 1, 1, 1, 'Sohel Rahman', 'সোহেল রহমান', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_unit', 'Highway Police', '01700-000050', '02-0000050', '', 'sohel.rahman@police.example', '0');
INSERT INTO final_data VALUES (51, 6, 4, 6, 1, 1, 1, 1, 'Lipi Khan', 'লিপি খান', 'Superintendent of Police', 'পুলিশ সুপার', 'police_unit', 'Highway Police', '01700-000051', '', '', 'lipi.khan@police.example', '0');
INSERT INTO final_data VALUES (52, 1, 4, 7, 1, 1, 1, 1, 'Kamal Chowdhury', 'কামাল চৌধুরী', 'Officer-in-Charge', 'অফিসার ইনচার্জ', 'police_officer', 'River Police', '01700-000052', '02-0000052', '', '', '0');
INSERT INTO final_data VALUES (53, 2, 4, 7, 1, 1, 1, 1, 'Nadia Sarkar', 'নাদিয়া সরকার', 'Sub-Inspector', 'উপ-পরিদর্শক', 'police_officer', 'River Police', '01700-000053', '02-0000053', '02-0000153', 'nadia.sarkar@police.example', '0');
INSERT INTO final_data VALUES (54, 3, 4, 7, 1, 1, 1, 1, 'Imran Ahmed', 'ইমরান আহমেদ', 'Superintendent of Police', 'পুলিশ সুপার', 'police_officer', 'River Police', '01700-000054', '', '', 'imran.ahmed@police.example', '0');
INSERT INTO final_data VALUES (55, 4, 4, 7, 1, 1, 1, 1, 'Ruma Islam', 'রুমা ইসলাম', 'Assistant Superintendent', 'সহকারী পুলিশ সুপার', 'police_officer', 'River Police', '01700-000055', '02-0000055', '', 'ruma.islam@police.example', '0');
INSERT INTO final_data VALUES (56, 5, 4, 7, 1, 1, 1, 1, 'Babul Hossain', 'বাবুল হোসেন', 'Inspector', 'পরিদর্শক', 'police_officer', 'River Police', '01700-000056', '02-0000056', '', 'babul.hossain@police.example', '0');

INSERT INTO more_info VALUES (1, 'Example Studio', '0', 'Welcome to the police phonebook', '', '', 'Duty Roster', 'com.example.dutyroster', '<p>Plan the duty roster of a station.</p>', 'page/000000000000000');
INSERT INTO ad_unit VALUES (1, '0', '0', 3, 'ca-app-pub-0000000000000000~0000000000', 'ca-app-pub-0000000000000000/0000000001', 'ca-app-pub-0000000000000000/0000000002', 'ca-app-pub-0000000000000000/0000000003', '', '000000000000000_000000000000001', '000000000000000_000000000000002', '000000000000000_000000000000003', '0');
INSERT INTO update_menu VALUES (1, '1', '1', 'amar.police.phonebook');
INSERT INTO more_apps VALUES ('1', '1', 'Duty Roster', 'Rosters', 'iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAAk0lEQVR42u3ayxGAMAwD0TRBifRJZ0sLfEwiCx32mpl3S+yMbT9G56oP5GJSAF62DEBx0wB83GcAJlcKYFElABb3CoBIjwCIdQuAaP8AIJ43gCZ5AmhWAFIAmhZAAAEEEEAAHoDchQIoAORFpgDIVEIBkMmcAqD9cNdivG6x4LBYMVks+SzWrDaLbpuvBjafPZZ2AtW1hIBqN1alAAAAAElFTkSuQmCC', 'com.example.dutyroster', 'Plan the duty roster of a station.', '');
INSERT INTO more_apps VALUES ('2', '2', 'Traffic Guide', 'Road rules', 'iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAAkklEQVR42u3auxGAMAwEUVdEQH/UvrTAR9in44JNPfMyW/LYjn10rvpALiYF4GXLABQ3DcDHfQZgcqUAFlUCYHGvAIj0CIBYtwCI9g8A4nkDaJIngGYFIAWgaQEEEEAAAQTgAchdKIACQF5kCoBMJRQAmcwpANoPdy3G6xYLDosVk8WSz2LNarPotvlqYPPZY2knIuw/U7oJZToAAAAASUVORK5CYII=', 'com.example.trafficguide', 'The road rules and the fines, in English and Bangla.', '');
INSERT INTO more_apps VALUES ('3', '3', 'Lost and Found', 'Reports', 'iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAAkklEQVR42u3awRGAIAxEUcuh/yJs69uCSpDNuod/ZebdIOE4xzg6V30gN5MCMNk2AMV9BmBxywB8XCmATZUA2NwUAJFeARDrEQDR/gFAPG8ATfIE0KwApAA0LYAAAggggAA8ALkLBVAAyItMAZCphAIgkzkFQPvhrsV43WLBYbFisljyWaxZbRbdNl8NbD57bO0CDdFAcbx+WwwAAAAASUVORK5CYII=', 'com.example.lostfound', 'Report a lost item to the nearest station.', '');
