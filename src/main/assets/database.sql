CREATE TABLE subjects (_id INTEGER PRIMARY KEY, titleID TEXT, name TEXT);
CREATE TABLE subsubjects (_id INTEGER PRIMARY KEY, subtitleID TEXT, titleID TEXT, title TEXT, body TEXT);
CREATE TABLE favorites (_id INTEGER PRIMARY KEY, subtitleID TEXT, titleID TEXT, title TEXT, body TEXT);

INSERT INTO subjects VALUES (1, '101', 'الصدق');
INSERT INTO subjects VALUES (2, '102', 'الصبر');
INSERT INTO subjects VALUES (3, '103', 'التعاون');

INSERT INTO subsubjects VALUES (1, '1011', '101', 'معنى الصدق', 'الصدق أن يوافق القول ما في القلب وما في الواقع، و/3الكلمة الصادقة تبني الثقة/3 بين الناس.');
INSERT INTO subsubjects VALUES (2, '1012', '101', 'الصدق في العمل', 'يظهر الصدق في <b>إتقان العمل</b> والوفاء بالوعد.');
INSERT INTO subsubjects VALUES (3, '1013', '101', 'ثمرة الصدق', 'من عرف بالصدق صدقه الناس واطمأنوا إليه.');
INSERT INTO subsubjects VALUES (4, '1021', '102', 'معنى الصبر', 'الصبر حبس النفس عن الجزع عند الشدة، و/16الصبر مفتاح الفرج/16.');
INSERT INTO subsubjects VALUES (5, '1022', '102', 'الصبر على التعلم', 'يحتاج طالب العلم إلى الصبر على طول الطريق.');
INSERT INTO subsubjects VALUES (6, '1031', '103', 'فضل التعاون', 'بالتعاون تنجز الأعمال الكبيرة التي يعجز عنها الفرد وحده.');
