<?php
// Stand-in for the app's web server, which is not part of this project:
// runs the revenue search that Revenue_Finder posts and answers the rows found, their columns taken by position.
$db = new PDO('mysql:host=localhost;dbname=dms', 'dms', 'dms');
$keys = ['id', 'division', 'circle', 'area', 'name', 'amonth', 'bmonth', 'time'];
$data = array_map(fn($row) => array_combine($keys, $row), $db->query($_POST['sql'])->fetchAll(PDO::FETCH_NUM));
echo json_encode(['success' => $data ? '1' : '0', 'data' => $data]);
