<?php
// Stand-in for the app's web server, which is not part of this project:
// runs the BIN search that BinFinder posts and answers the rows found.
$db = new PDO('mysql:host=localhost;dbname=dms', 'dms', 'dms');
$data = [];
foreach ($db->query($_POST['sql'])->fetchAll(PDO::FETCH_ASSOC) as $row) {
    $data[] = [
        'id' => $row['Bin'],
        'division' => $row['Division'],
        'circle' => $row['Circle'],
        'area' => $row['Area'],
        'bin_name' => $row['Bin_Name'],
        'lat' => $row['Latitude'],
        'lng' => $row['Longitude'],
    ];
}
echo json_encode(['success' => $data ? '1' : '0', 'data' => $data]);
